package unnamed;

/**
 * Takes events through dispatchEvent and exposes the TaskContext they belong to.
 */
public interface ContextCallback<T> {
    public abstract void dispatchEvent(Object element);

    public abstract TaskContext getContext();
}
