/*
 * Adapts the library signer to the local Signer interface; the key is fixed at construction and
 * each sign call is independent.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Signs with Ed25519 (RFC 8032) from a 32-byte private key, through Tink's implementation.
 */
public final class Ed25519Signer implements Signer {
    public final com.google.crypto.tink.subtle.Ed25519Sign signer;

    public Ed25519Signer(byte[] privateKey) throws GeneralSecurityException {
        this.signer = new com.google.crypto.tink.subtle.Ed25519Sign(privateKey);
    }

    @Override
    public byte[] sign(byte[] data) throws GeneralSecurityException {
        // Ed25519 signatures are 64 bytes.
        return signer.sign(data);
    }
}
