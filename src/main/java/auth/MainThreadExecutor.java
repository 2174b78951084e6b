/*
 * Runs each submitted Runnable on the main thread by posting it to a Handler bound to the main
 * Looper, through one shared instance.
 */
package auth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that posts to the main thread.
 *
 */
public final class MainThreadExecutor implements Executor {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private MainThreadExecutor() {}

  private static final MainThreadExecutor instance = new MainThreadExecutor();

  public static MainThreadExecutor getInstance() {
    return instance;
  }

  @Override
  public final void execute(Runnable runnable) {
    // post only queues the runnable, even on the main thread, so it never runs inline.
    mainHandler.post(runnable);
  }
}
