package target;

import lifecycle.LifecycleAware;

/** An observer of a {@link lifecycle.LifecycleObserverRegistry}, for a resource of type T. */
public interface LifecycleTarget<T> extends LifecycleAware {}
