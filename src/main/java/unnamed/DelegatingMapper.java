package unnamed;

/**
 * <p>Adapts a {@link Function} to a {@link Mapper}.</p>
 */
public final class DelegatingMapper implements Mapper {
    public final Function1 delegate;

    public DelegatingMapper(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object value) {
        // Forwards the value unchanged and returns whatever the delegate returns.
        return this.delegate.invoke3(value);
    }
}
