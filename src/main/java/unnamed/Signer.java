/*
 * Any signing primitive returns the signature of the given bytes, or throws
 * GeneralSecurityException when signing fails.
 */
package unnamed;

/**
 * A signing primitive of the crypto copy (see {@link Ed25519Signer}).
 */
public interface Signer {
    byte[] sign(byte[] data) throws java.security.GeneralSecurityException;
}
