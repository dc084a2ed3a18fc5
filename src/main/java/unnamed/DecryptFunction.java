/*
 * Decrypts a byte array with the balance store, which it reaches through the TokenStorage given at
 * construction. The function keeps no state besides that reference.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class DecryptFunction<T, R> implements ThrowingFunction<byte[], byte[]> {
    public final byte[] apply(byte[] it) throws GeneralSecurityException {
        // A null input fails here before any decryption is attempted.
        Intrinsics.checkNotNullParameter(it, "it");
        return TokenStorage.access$getBalanceStore(tokenStorage).decrypt(it, new byte[0]);
    }

    public DecryptFunction(TokenStorage tokenStorage) {
        this.tokenStorage = tokenStorage;
    }

    public final TokenStorage tokenStorage;
}
