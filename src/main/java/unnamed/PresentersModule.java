/*
 * Its constructor only runs ObserverRegistry's own, so the module registers nothing itself.
 */
package unnamed;

/**
 * The presenters' module of the root scope. The presenters are built by their factories (or
 * ConstructorFactory) in the scope of their screen, so it adds no binding of its own.
 */
public final class PresentersModule extends ObserverRegistry {
    public PresentersModule() {
        super();
    }
}
