/*
 * Supports no type at all: isSupported always returns false and create always throws, so callers
 * must check isSupported before calling create.
 */
package unnamed;

public final class NoOpProviderFactory implements ProviderFactory {

    @Override
    public SessionStateSource create(Class<?> type) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean isSupported(Class<?> type) {
        return false;
    }

}
