/*
 * Defines authentication scopes as subclasses whose toString gives the scope string; offline
 * access is reached through its shared INSTANCE.
 */
package unnamed;

/**
 * Authentication scopes.
 */
public abstract class AuthScope {

    public AuthScope() {
    }

    public static final class OfflineAccessScope extends AuthScope {
        public static final AuthScope.OfflineAccessScope INSTANCE = new AuthScope.OfflineAccessScope();

        public OfflineAccessScope() {
        }

        @Override
        public String toString() {
            // Already URL-encoded: %20 is the space between the two scope names, so the string can
            // go into a query as it is.
            return "Frol.UserProfile%20offline_access";
        }
    }
}
