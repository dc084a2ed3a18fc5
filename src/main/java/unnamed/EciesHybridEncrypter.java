/*
 * Holds the settings for hybrid encryption to a recipient's elliptic-curve public key: the key
 * wrapped in an EcPublicKeyPrimitive, plus salt, HMAC algorithm name, point encoding and DEM
 * helper, all fixed at construction. The constructor passes the key to
 * KeyPairGenerators.checkPublicKey before anything is stored.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

/*
 * Hybrid encryption using a recipient's EC public key.
 */
public final class EciesHybridEncrypter implements Primitive {
  public final EcPublicKeyPrimitive recipientKeyPrimitive;
  public final String hmacAlgorithm;
  public final byte[] salt;
  public final KeyPairGenerators.CurveType encoding;
  public final DemHelper format;

  public static final byte[] EMPTY = new byte[0];

  public EciesHybridEncrypter(final ECPublicKey recipientPublicKey, final byte[] salt,
                              final String hmacAlgo, final KeyPairGenerators.CurveType encoding,
                              final DemHelper format)
      throws GeneralSecurityException {
    KeyPairGenerators.checkPublicKey(recipientPublicKey);
    this.recipientKeyPrimitive = new EcPublicKeyPrimitive(recipientPublicKey);
    this.salt = salt;
    this.hmacAlgorithm = hmacAlgo;
    this.encoding = encoding;
    this.format = format;
  }
}
