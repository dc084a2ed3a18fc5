/*
 * A ProviderGroup whose lookups all go through the inherited provider search.
 */
package unnamed;

/**
 * The member-injector registry of the storage module: it holds no injector that the app asks for
 * (MemberInjectorTable holds the app's own), so a lookup finds none here.
 */
public final class StorageModuleRegistry extends ProviderGroup {
    @Override
    public <T> Serializer<T> provide(Class<T> cls) {
        // The result is whatever findProvider gives for the class, with no extra handling here.
        return findProvider(cls);
    }
}
