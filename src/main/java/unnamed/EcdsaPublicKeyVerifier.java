/*
 * Holds what an ECDSA signature check needs: the public key after a validity check, the algorithm
 * name derived from the hash, and the signature encoding.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

public final class EcdsaPublicKeyVerifier implements PublicKeyVerify {
    public final KeyPairGenerators.SignatureEncoding instance;
    public final ECPublicKey publicKey;
    public final String sigHash;

    public EcdsaPublicKeyVerifier(ECPublicKey publicKey2, HashAlgorithm hashAlgorithm, KeyPairGenerators.SignatureEncoding encoding) throws GeneralSecurityException {
        // The check runs first, so an invalid key throws before any field is set.
        KeyPairGenerators.checkPublicKey(publicKey2);
        this.sigHash = SignatureAlgorithms.ecdsaAlgorithmName(hashAlgorithm);
        this.publicKey = publicKey2;
        this.instance = encoding;
    }
}
