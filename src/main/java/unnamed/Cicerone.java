/*
 * Holds one router, fixed at creation; the navigator holder is not stored but read from the
 * router's getChain on every call.
 */
package unnamed;

/**
 * Joins a router with the holder of the navigator that carries out its commands.
 */
public final class Cicerone<T extends RequestChain> {
    public final T router;

    public Cicerone(T router) {
        this.router = router;
    }

    public static <T extends RequestChain> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public T getRouter() {
        return router;
    }

    /** The router's command buffer, where screens attach and detach their navigator. */
    public ResultCallback2 getNavigatorHolder() {
        return router.getChain();
    }
}
