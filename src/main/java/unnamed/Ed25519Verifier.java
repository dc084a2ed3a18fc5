/*
 * Adapts the library verifier to the local verify interface, with the key fixed at construction.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Verifies Ed25519 signatures (RFC 8032) with a 32-byte public key, through Tink's implementation.
 */
public final class Ed25519Verifier implements PublicKeyVerify {
    public final com.google.crypto.tink.subtle.Ed25519Verify verifier;

    public Ed25519Verifier(byte[] publicKey) {
        this.verifier = new com.google.crypto.tink.subtle.Ed25519Verify(publicKey);
    }

    /**
     * Throws when {@code signature} is not a signature of {@code data} under this key.
     */
    public void verify(byte[] signature, byte[] data) throws GeneralSecurityException {
        // Returns normally only for a valid signature; the argument order is signature first, then
        // data.
        verifier.verify(signature, data);
    }
}
