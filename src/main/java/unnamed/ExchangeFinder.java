package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

public final class ExchangeFinder {

    /**
     * connectionPool holds the Transmitter, address holds the RealConnectionPool whose monitor
     * guards the mutable state, routeDatabase holds the Address, eventListener holds the Call, and
     * eventListenerFactory holds the EventListener.
     */
    public final Transmitter connectionPool;
    public final RealConnectionPool address;
    public final Address routeDatabase;
    public final Call eventListener;
    public final EventListener eventListenerFactory;
    public final RouteSelector routeSelector;

    // Current route selection and the connection being set up.
    public RouteSelector.Selection routeSelection;
    /**
     * Non-null only while findConnection is connecting a new connection. It is cleared under the
     * lock afterwards.
     */
    public RealConnection connection;

    // State guarded by address.
    public Route nextRoute;
    /**
     * Reset to false at the start of each findConnection, and set by markNoNewExchanges after a
     * failed codec setup.
     */
    public boolean noNewExchanges;

    public ExchangeFinder(Transmitter connectionPool, RealConnectionPool address, Address routeDatabase, Call eventListener, EventListener eventListenerFactory) {
        this.connectionPool = connectionPool;
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.eventListener = eventListener;
        this.eventListenerFactory = eventListenerFactory;
        this.routeSelector = new RouteSelector(routeDatabase, address.routeDatabase, eventListener, eventListenerFactory);
    }

    public RealConnection getConnection() {
        return connection;
    }

    /**
     * Tells whether another route is available to try, reserving the
     * current connection's route when it can be retried.
     * @return boolean value indicating that more attempts are possible
     */
    public boolean tryAcquireConnection() {
        // Keeping the transmitter's route in nextRoute lets the next findConnection retry that
        // route.
        synchronized (address) {
            // Already reserved. Nothing to do.
            if (nextRoute != null) return true;

            if (supportsAddress()) {
                // Try to use the connection from the call.
                nextRoute = connectionPool.connection.route();
                return true;
            }
            // Otherwise, check for remaining routes.
            return (routeSelection != null && routeSelection.hasNext()) || routeSelector.hasNext();
        }
    }

    public boolean hasNoNewExchanges() {
        synchronized (address) {
            return noNewExchanges;
        }
    }

    public final boolean supportsAddress() {
        RealConnection candidate = connectionPool.connection;
        // True only for a connection with no route failures whose URL matches routeDatabase by
        // Util.sameConnection. Every call here is made under the lock.
        return candidate != null
                && candidate.routeFailureCount == 0
                && Util.sameConnection(candidate.route().address().url(), routeDatabase.url());
    }

    public ExchangeCodec newCodec(OkHttpClient chain, Interceptor.Chain connectTimeout, boolean doExtensiveHealthChecks) {
        int connectTimeoutMillis = connectTimeout.connectTimeoutMillis();
        int readTimeoutMillis = connectTimeout.readTimeoutMillis();
        int writeTimeoutMillis = connectTimeout.writeTimeoutMillis();
        int pingIntervalMillis = chain.pingIntervalMillis();
        boolean connectionRetryEnabled = chain.retryOnConnectionFailure();
        try {
            RealConnection resultConnection = findHealthyConnection(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis,
                    pingIntervalMillis, connectionRetryEnabled, doExtensiveHealthChecks);
            return resultConnection.newCodec(chain, connectTimeout);
        } catch (RouteException ex) {
            // Any failure stops further exchanges. An IOException is wrapped, so callers only ever
            // see RouteException.
            markNoNewExchanges();
            throw ex;
        } catch (IOException ex) {
            markNoNewExchanges();
            throw new RouteException(ex);
        }
    }

    public void markNoNewExchanges() {
        synchronized (address) {
            noNewExchanges = true;
        }
    }

    public final RealConnection findHealthyConnection(int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis,
                                                 int pingIntervalMillis, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks)
            throws IOException {
        while (true) {
            RealConnection candidate = findConnection(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis,
                    pingIntervalMillis, connectionRetryEnabled);

            // If this is a brand new connection, we can skip the extensive health checks.
            synchronized (address) {
                // A connection that never carried an exchange and is not multiplexed skips the
                // health check.
                if (candidate.successCount == 0 && !candidate.isMultiplexed()) {
                    return candidate;
                }
            }

            // Check that the connection is still good.
            // If it isn't, mark it and start again.
            if (!candidate.isHealthy(doExtensiveHealthChecks)) {
                // The flag makes the next findConnection release this connection from the
                // transmitter instead of returning it. The loop has no bound and ends only on
                // success or an exception.
                candidate.noNewExchanges();
                continue;
            }

            return candidate;
        }
    }

    public final RealConnection findConnection(int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis,
                                          int pingIntervalMillis, boolean connectionRetryEnabled) throws IOException {
        boolean foundPooledConnection = false;
        RealConnection result = null;
        Route selectedRoute = null;

        RealConnection releasedConnection;
        Socket toClose;
        synchronized (address) {
            // Cancellation is checked under the lock both before and after route selection.
            if (connectionPool.isCanceled()) throw new IOException("Canceled");

            noNewExchanges = false;
            releasedConnection = connectionPool.connection;
            // A transmitter connection flagged noNewExchanges is released here. Its socket is
            // closed only after the lock is left.
            toClose = connectionPool.connection != null
                    && connectionPool.connection.noNewExchanges ? connectionPool.releaseConnectionNoEvents() : null;

            if (connectionPool.connection != null) {
                result = connectionPool.connection;
                // Still attached, so it is reused and nothing is reported as released.
                releasedConnection = null;
            }

            if (result == null) {
                // Attempt to get a connection from the pool.
                if (address.transmitterAcquirePooledConnection(routeDatabase, connectionPool, null, false)) {
                    foundPooledConnection = true;
                    result = connectionPool.connection;
                } else if (nextRoute != null) {
                    selectedRoute = nextRoute;
                    nextRoute = null;
                } else if (supportsAddress()) {
                    selectedRoute = connectionPool.connection.route();
                }
            }
        }
        Util.closeQuietly(toClose);

        if (releasedConnection != null) {
            eventListenerFactory.connectionReleased(eventListener, releasedConnection);
        }

        if (foundPooledConnection) {
            eventListenerFactory.connectionAcquired(eventListener, result);
        }
        if (result != null) {
            // If we found an already-allocated or pooled connection, we're done.
            return result;
        }

        // If we need a route selection, make one.
        boolean newRouteSelection = false;
        // A new selection is made only when there is no pinned route and the current selection is
        // used up.
        if (selectedRoute != null || (routeSelection != null && routeSelection.hasNext())) {
            // A route is already at hand.
        } else {
            routeSelection = routeSelector.next();
            newRouteSelection = true;
        }

        List<Route> routes = null;
        synchronized (address) {
            if (connectionPool.isCanceled()) throw new IOException("Canceled");
            // Now that we have a set of routes, make another attempt to get a connection from the pool.
            if (newRouteSelection) {
                // Second pool lookup, this time given every route in the new selection.
                routes = routeSelection.getAll();
                if (address.transmitterAcquirePooledConnection(routeDatabase, connectionPool, routes, false)) {
                    foundPooledConnection = true;
                    result = connectionPool.connection;
                }
            }
            if (!foundPooledConnection) {
                if (selectedRoute == null) {
                    selectedRoute = routeSelection.next();
                }
                // Create a connection and keep it as the one being set up.
                result = new RealConnection(address, selectedRoute);
                connection = result;
            }
        }

        // If we found a pooled connection on the 2nd time around, we're done.
        if (foundPooledConnection) {
            eventListenerFactory.connectionAcquired(eventListener, result);
            return result;
        }

        // Connect to the selected route.
        result.connect(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, pingIntervalMillis,
                connectionRetryEnabled, eventListener, eventListenerFactory);
        address.routeDatabase.connected(result.route());

        Socket socket = null;
        synchronized (address) {
            connection = null;
            // Last attempt to get a pooled connection.
            if (address.transmitterAcquirePooledConnection(routeDatabase, connectionPool, routes, true)) {
                // A pooled connection was found: close the new one and use the pooled one.
                result.noNewExchanges = true;
                socket = result.socket();
                result = connectionPool.connection;

                // Remember the route, to retry it if the pooled connection turns out to be unhealthy.
                nextRoute = selectedRoute;
            } else {
                // Otherwise the new connection is added to the pool and attached to the
                // transmitter.
                address.put(result);
                connectionPool.acquireConnectionNoEvents(result);
            }
        }
        Util.closeQuietly(socket);

        // connectionAcquired is reported for pooled and newly made connections, never for one the
        // transmitter already held.
        eventListenerFactory.connectionAcquired(eventListener, result);
        return result;
    }

}
