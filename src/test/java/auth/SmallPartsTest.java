/*
 * Checks two helpers under Robolectric. The main-thread executor runs tasks only when the main
 * looper is idled, in the order they were posted. The lifecycle registry passes start, stop and
 * destroy to its observers. The registry test sorts the recorded calls because it checks which
 * callbacks arrive, not their order across observers.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lifecycle.LifecycleObserverRegistry;
import target.LifecycleTarget;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
  private final List<String> calls = new ArrayList<>();
  private final LifecycleObserverRegistry registry = new LifecycleObserverRegistry();

  @Test
  public void executorRunsOnMainLooperInPostOrder() {
    MainThreadExecutor.getInstance().execute(() -> calls.add("a"));
    MainThreadExecutor.getInstance().execute(() -> calls.add("b"));
    // Nothing has run yet, since execute posts to the main looper instead of running the task on
    // the calling thread.
    assertTrue(calls.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("a", "b"), calls);
  }

  /** Records its callbacks; the "leaver" removes itself on start. */
  private LifecycleTarget<Object> observer(String name) {
    // Each observer records "name.callback", so the sorted list shows exactly which callbacks
    // reached which observer.
    return new LifecycleTarget<Object>() {
      @Override
      public void onStart() {
        calls.add(name + ".start");
        if (name.equals("leaver")) {
          registry.removeObserver(this);
        }
      }

      @Override
      public void onStop() {
        calls.add(name + ".stop");
      }

      @Override
      public void onDestroy() {
        calls.add(name + ".destroy");
      }
    };
  }

  @Test
  public void registryPassesLifecycleToObservers() {
    LifecycleTarget<Object> kept = observer("kept");
    LifecycleTarget<Object> removed = observer("removed");
    registry.addObserver(kept);
    // The leaver removes itself inside its own onStart, so it gets start but neither stop nor
    // destroy. "removed" is gone before any dispatch and gets nothing.
    registry.addObserver(observer("leaver"));
    registry.addObserver(removed);
    registry.removeObserver(removed);
    registry.onStart();
    registry.onStop();
    registry.onDestroy();
    Collections.sort(calls);
    assertEquals(List.of("kept.destroy", "kept.start", "kept.stop", "leaver.start"), calls);
    // After the leaver's exit, only kept is still registered.
    assertEquals(List.of(kept), registry.getObservers());
    registry.clearObservers();
    assertTrue(registry.getObservers().isEmpty());
  }
}
