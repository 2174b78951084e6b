/*
 * Keeps LifecycleTarget observers in a set with weak keys and forwards onStart, onStop and
 * onDestroy to each one. An observer that nothing else references strongly can drop out of the set
 * after garbage collection without removeObserver being called.
 */
package lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import target.LifecycleTarget;
import util.CollectionUtils;

/**
 * Registry of {@link LifecycleTarget} observers.
 */
public final class LifecycleObserverRegistry implements LifecycleAware {
    /**
     * Weakly referenced observers.
     */
    private final Set<LifecycleTarget<?>> observers =
            Collections.newSetFromMap(new WeakHashMap<LifecycleTarget<?>, Boolean>());

    public void clearObservers() {
        observers.clear();
    }

    public List<LifecycleTarget<?>> getObservers() {
        return CollectionUtils.getSnapshot(observers);
    }

    public void addObserver(LifecycleTarget<?> observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleTarget<?> observer) {
        observers.remove(observer);
    }

    @Override
    public void onDestroy() {
        // The loop runs over what getSnapshot returns rather than the live set. Iterating the
        // WeakHashMap-backed set while a callback adds or removes an observer would throw
        // ConcurrentModificationException.
        for (LifecycleTarget<?> observer : CollectionUtils.getSnapshot(observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleTarget<?> observer : CollectionUtils.getSnapshot(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleTarget<?> observer : CollectionUtils.getSnapshot(observers)) {
            observer.onStop();
        }
    }
}
