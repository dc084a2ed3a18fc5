/*
 * EC helpers built on the JCA. CurveType maps the three NIST prime curves to their standard names.
 * getCurveSpec asks the EC AlgorithmParameters provider for a curve's domain parameters.
 * getEcPublicKey builds a public key from raw coordinates and always passes it through
 * checkPublicKey, which tests the range and the curve equation before the key is returned.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;

/**
 * The elliptic curves of the crypto copy's EC keys, their signature encodings, and the check that
 * a public key lies on its curve.
 */
public final class KeyPairGenerators {
  private KeyPairGenerators() {
  }

  public enum CurveType {
    NIST_P256("secp256r1"),
    NIST_P384("secp384r1"),
    NIST_P521("secp521r1");

    /**
     * Standard curve name passed to ECGenParameterSpec; if the provider doesn't know the name,
     * getCurveSpec throws a GeneralSecurityException.
     */
    public final String jcaName;

    CurveType(String jcaName) {
      this.jcaName = jcaName;
    }
  }

  public enum SignatureEncoding {
    IEEE_P1363,
    DER,
  }

  public static ECParameterSpec getCurveSpec(CurveType curve) throws GeneralSecurityException {
    // Asks the provider afresh on each call; the result isn't cached.
    AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
    parameters.init(new ECGenParameterSpec(curve.jcaName));
    return parameters.getParameterSpec(ECParameterSpec.class);
  }

  /**
   * The public key of the point (x, y), given as big-endian unsigned bytes, on {@code curve}; a
   * point off the curve is refused.
   */
  public static ECPublicKey getEcPublicKey(CurveType curve, byte[] x, byte[] y)
      throws GeneralSecurityException {
    // Signum 1 reads the bytes as unsigned, so a leading byte with the high bit set doesn't make a
    // coordinate negative, and leading zero bytes do no harm.
    ECPoint point = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
    ECPublicKey key = (ECPublicKey) KeyFactory.getInstance("EC")
        .generatePublic(new ECPublicKeySpec(point, getCurveSpec(curve)));
    checkPublicKey(key);
    return key;
  }

  /**
   * Refuses a key whose point is at infinity, has a coordinate outside the field or is not on the
   * key's curve.
   */
  public static void checkPublicKey(ECPublicKey key) throws GeneralSecurityException {
    ECPoint point = key.getW();
    EllipticCurve curve = key.getParams().getCurve();
    // The point at infinity has no affine coordinates, so it must be refused before getAffineX is
    // used below.
    if (point.equals(ECPoint.POINT_INFINITY)) {
      throw new GeneralSecurityException("point is at infinity");
    }
    ECField field = curve.getField();
    // The checks below need the prime p and the short Weierstrass equation, so curves over binary
    // fields are refused.
    if (!(field instanceof ECFieldFp)) {
      throw new GeneralSecurityException("only curves over prime order fields are supported");
    }
    BigInteger p = ((ECFieldFp) field).getP();
    BigInteger x = point.getAffineX();
    BigInteger y = point.getAffineY();
    // Each coordinate must lie in 0..p-1, the field's elements. A value of p or more could still
    // satisfy the equation mod p without being a proper field element.
    if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
      throw new GeneralSecurityException("point is out of range");
    }
    BigInteger lhs = y.multiply(y).mod(p);
    // Horner form of x^3 + a*x + b, reduced mod p. With p = 7, a = 2, b = 3 and the point (2, 1):
    // rhs = ((4 + 2)*2 + 3) mod 7 = 15 mod 7 = 1 and lhs = 1*1 mod 7 = 1, so the point is
    // accepted.
    BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
    if (!lhs.equals(rhs)) {
      throw new GeneralSecurityException("point is not on the curve");
    }
  }
}
