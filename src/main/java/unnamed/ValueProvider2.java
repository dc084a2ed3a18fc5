package unnamed;

/**
 * Exposes two Completable operations, a primary one and a secondary one.
 */
public interface ValueProvider2 {
    Completable getPrimary();

    Completable getSecondary();
}
