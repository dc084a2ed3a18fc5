package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of {@link SecureStore} clients for key management systems.
 */
public final class KmsClientRegistry {

    /**
     * Copy-on-write, so getClient can iterate while clients are added concurrently.
     */
    public static final CopyOnWriteArrayList<SecureStore> clients = new CopyOnWriteArrayList<>();

    /**
     * Returns the first registered {@link SecureStore} that supports the given uri.
     *
     * @throws GeneralSecurityException if no matching client found
     */
    public static SecureStore getClient(String uri) throws GeneralSecurityException {
        // Registration order decides which client wins when several support the same uri.
        for (SecureStore client : clients) {
            if (client.contains(uri)) {
                return client;
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + uri);
    }
}
