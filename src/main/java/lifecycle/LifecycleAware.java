package lifecycle;

/** Receives start, stop and destroy. */
public interface LifecycleAware {
  void onStart();

  void onStop();

  void onDestroy();
}
