package unnamed;

/**
 * A signature verifier of the crypto copy (see {@link EcdsaPublicKeyVerifier}); its callers only
 * hold it, and it declares no operations of its own.
 */
public interface PublicKeyVerify {
}
