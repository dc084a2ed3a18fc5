/*
 * Signs messages with an RSA private CRT key and checks every signature against the matching
 * public key before returning it. The constructor passes the hash algorithm and modulus size to
 * Ela and picks the Signature algorithm name via Cla.int_. It then rebuilds the public key from
 * the private key's modulus and public exponent.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public final class RsaSigner implements Cia {
  public final String algorithm;
  public final RSAPrivateCrtKey privateKey;
  public final RSAPublicKey publicKey;

  public RsaSigner(RSAPrivateCrtKey privateKey, mla hashAlgorithm)
      throws GeneralSecurityException {
    Ela.new_(hashAlgorithm);
    Ela.b(privateKey.getModulus().bitLength());
    this.privateKey = privateKey;
    algorithm = Cla.int_(hashAlgorithm);
    publicKey = (RSAPublicKey) kla.i.a("RSA")
        .generatePublic(new RSAPublicKeySpec(privateKey.getModulus(),
            privateKey.getPublicExponent()));
  }

  public byte[] sign(byte[] message) throws GeneralSecurityException {
    Signature signer = kla.e.a(algorithm);
    signer.initSign(privateKey);
    signer.update(message);
    byte[] signature = signer.sign();

    // Verify the fresh signature before handing it out
    Signature verifier = kla.e.a(algorithm);
    verifier.initVerify(publicKey);
    verifier.update(message);
    // A mismatch throws an unchecked RuntimeException, not GeneralSecurityException, so callers
    // that catch only the checked type will not see it.
    if (!verifier.verify(signature)) {
      throw new RuntimeException("Security bug: RSA signature computation error");
    }

    return signature;
  }
}
