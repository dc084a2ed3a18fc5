/*
 * Registers an observer for CardStore once, when the module is constructed.
 */
package unnamed;

public final class PersistenceModule extends ObserverRegistry {

    public PersistenceModule() {
        createObserver(CardStore.class).register();
    }
}
