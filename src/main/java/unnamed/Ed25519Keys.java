/*
 * Holder for a freshly generated Ed25519 key pair, copied out of the library's own pair type.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Ed25519 key pairs (RFC 8032), made through Tink's implementation.
 */
public final class Ed25519Keys {
    private Ed25519Keys() {
    }

    /**
     * A 32-byte private key and the 32-byte public key that belongs to it.
     */
    public static final class KeyPair {
        public final byte[] publicKey;
        public final byte[] privateKey;

        public KeyPair(byte[] publicKey, byte[] privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }

        /**
         * Each call draws a new random pair from the library.
         */
        public static KeyPair generateKeyPair() throws GeneralSecurityException {
            com.google.crypto.tink.subtle.Ed25519Sign.KeyPair pair =
                    com.google.crypto.tink.subtle.Ed25519Sign.KeyPair.newKeyPair();
            return new KeyPair(pair.getPublicKey(), pair.getPrivateKey());
        }

        /**
         * Returns a copy, so changing the result leaves the pair intact; the constructor keeps the
         * arrays it is given without copying.
         */
        public byte[] getPublicKey() {
            return publicKey.clone();
        }

        public byte[] getPrivateKey() {
            return privateKey.clone();
        }
    }
}
