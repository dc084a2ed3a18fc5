/*
 * Answers each member-injector request for a class with whatever the inherited findProvider lookup
 * returns.
 */
package unnamed;

/**
 * The member-injector registry of the domain module: it holds no injector that the app asks for
 * (MemberInjectorTable holds the app's own), so a lookup finds none here.
 */
public final class DomainModuleRegistry extends ProviderGroup {
    @Override
    public <T> Serializer<T> provide(Class<T> cls) {
        return findProvider(cls);
    }
}
