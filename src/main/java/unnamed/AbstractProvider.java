package unnamed;

/**
 * Base implementation of provider interface
 */
public abstract class AbstractProvider implements Provider2 {

    /**{@inheritDoc}*/
    @Override
    public <T> T get(Class<T> clazz) {
        ProviderHolder holder = findProvider(clazz);
        // Returns null when no holder is registered for the class; the cast is unchecked.
        return holder == null ? null : (T) holder.get();
    }
}
