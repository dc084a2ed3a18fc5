/*
 * Looks up keys by alias; getKey may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SecureStore {
    boolean contains(String alias);

    KeyValue getKey(String alias) throws GeneralSecurityException;
}
