package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Takes events through dispatchEvent and exposes the context they belong to.
 */
public interface ContextCallback<T> {
    public abstract void dispatchEvent(Object element);

    public abstract CoroutineContext getContext();
}
