package unnamed;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Field elements are long[10] limbs handled by FieldMath25519, and every temporary here is
 * allocated with exactly 10 limbs.
 */
public final class Ed25519Math {

  public static final byte GROUP_ORDER_BYTES[] = {
      (byte) 0xed, (byte) 0xd3, (byte) 0xf5, 0x5c,
      0x1a, 0x63, 0x12, 0x58,
      (byte) 0xd6, (byte) 0x9c, (byte) 0xf7, (byte) 0xa2,
      (byte) 0xde, (byte) 0xf9, (byte) 0xde, 0x14,
      0x00, 0x00, 0x00, 0x00,
      0x00, 0x00, 0x00, 0x00,
      0x00, 0x00, 0x00, 0x00,
      0x00, 0x00, 0x00, 0x10
  };

  /**
   * Returns the 32-byte compressed encoding of scalar times the base point. Only the first 32
   * bytes of scalar are read, and fewer than 32 throws.
   */
  public static byte[] scalarMultBaseBytes(byte[] scalar) {
    return computeScalarBaseMult(scalar).encode();
  }

  private static class ProjectivePoint {
    public final long[] x;
    public final long[] y;
    public final long[] z;

   
    public ProjectivePoint() {
      this(new long[10], new long[10], new long[10]);
    }

   
    public ProjectivePoint(ExtendedPoint e) {
      this();
      doubleTo(this, e);
    }

    public ProjectivePoint(long[] x, long[] y, long[] z) {
      this.x = x;
      this.y = y;
      this.z = z;
    }

    /** Copy constructor. */
    public ProjectivePoint(ProjectivePoint o) {
      x = Arrays.copyOf(o.x, 10);
      y = Arrays.copyOf(o.y, 10);
      z = Arrays.copyOf(o.z, 10);
    }

    /** Stores the projective form of {@code in} into {@code out}. */
    public static ProjectivePoint doubleTo(ProjectivePoint out, ExtendedPoint in) {
      FieldMath25519.mul(out.x, in.xyz.x, in.t);
      FieldMath25519.mul(out.y, in.xyz.y, in.xyz.z);
      FieldMath25519.mul(out.z, in.xyz.z, in.t);
      return out;
    }

    /**
     * Checks that this point is on the curve.
     */
    public boolean isOnCurve() {
      // Tests (y² − x²)·z² = z⁴ + d·x²·y², the projective curve equation with a = −1.
      long[] xx = new long[10];
      FieldMath25519.square(xx, x);
      long[] yy = new long[10];
      FieldMath25519.square(yy, y);
      long[] zz = new long[10];
      FieldMath25519.square(zz, z);
      long[] zzzz = new long[10];
      FieldMath25519.square(zzzz, zz);
      long[] lhs = new long[10];
      FieldMath25519.sub(lhs, yy, xx);
      FieldMath25519.mul(lhs, lhs, zz);
      long[] rhs = new long[10];
      FieldMath25519.mul(rhs, xx, yy);
      FieldMath25519.mul(rhs, rhs, CurveConstants.D);
      FieldMath25519.addInto(rhs, zzzz);
      FieldMath25519.reduceTo(rhs, rhs);
      // The two sides are compared as encoded bytes, not limb by limb.
      return ByteComparison.equal(
          FieldMath25519.toBytes(lhs),
          FieldMath25519.toBytes(rhs));
    }

    /**
     * Writes this point out to its 32-byte compressed encoding: the y coordinate, with the low
     * bit of x packed into the most significant bit.
     */
    public byte[] encode() {
      long[] inv_z = new long[10];
      long[] x = new long[10];
      long[] y = new long[10];

      // First, normalize the point so that z = 1.
      FieldMath25519.invert(inv_z, this.z);
      FieldMath25519.mul(x, this.x, inv_z);
      FieldMath25519.mul(y, this.y, inv_z);

      // Now write out the y coordinate.
      byte[] encoded = FieldMath25519.toBytes(y);

      // The most significant bit of the output is the low bit of x.
      encoded[31] ^= Ed25519Math.isOddField(x) << 7;

      return encoded;
    }
  }

  /** Projective point with an extra coordinate t. */
  private static class ExtendedPoint {
    public final ProjectivePoint xyz;
    public final long[] t;

    public ExtendedPoint(ProjectivePoint xyz, long[] t) {
      this.xyz = xyz;
      this.t = t;
    }

    /**
     * Copy constructor.
     */
    public ExtendedPoint(ExtendedPoint o) {
      xyz = new ProjectivePoint(o.xyz);
      t = Arrays.copyOf(o.t, 10);
    }
  }

 
  private static class CompletedPoint {
    public final ProjectivePoint xyz;
    public final long[] t;

    /** Constructs a new completed point with a default state. */
    public CompletedPoint() {
      this(new ProjectivePoint(), new long[10]);
    }

    public CompletedPoint(ProjectivePoint xyz, long[] t) {
      this.xyz = xyz;
      this.t = t;
    }

   
    public static CompletedPoint addInto(CompletedPoint p, ExtendedPoint q) {
      return addIntoCore(p, q);
    }

    public static CompletedPoint addIntoCore(CompletedPoint p, ExtendedPoint q) {
      FieldMath25519.mul(p.xyz.x, q.xyz.x, q.t);
      FieldMath25519.mul(p.xyz.y, q.xyz.y, q.xyz.z);
      FieldMath25519.mul(p.xyz.z, q.xyz.z, q.t);
      FieldMath25519.mul(p.t, q.xyz.x, q.xyz.y);
      return p;
    }
  }

  /**
   * Precomputed point held as (y + x, y - x, 2dxy).
   */
  static class PrecomputedPoint {
    public final long[] yPlusX;
    public final long[] yMinusX;
    public final long[] xy2d;

    public void copyInto(long[] dst, long[] src) {
      System.arraycopy(src, 0, dst, 0, 10);
    }

    public PrecomputedPoint(PrecomputedPoint o) {
      yPlusX = Arrays.copyOf(o.yPlusX, 10);
      yMinusX = Arrays.copyOf(o.yMinusX, 10);
      xy2d = Arrays.copyOf(o.xy2d, 10);
    }

    public PrecomputedPoint(long[] yPlusX, long[] yMinusX, long[] xy2d) {
      this.yPlusX = yPlusX;
      this.yMinusX = yMinusX;
      this.xy2d = xy2d;
    }

    public void cmov(PrecomputedPoint p, int condBit) {
      FieldOps.cmov(this.yPlusX, p.yPlusX, condBit);
      FieldOps.cmov(this.yMinusX, p.yMinusX, condBit);
      FieldOps.cmov(this.xy2d, p.xy2d, condBit);
    }
  }

  /**
   * For the neutral point (0, 1), the (y + x, y − x, 2dxy) form is (1, 1, 0).
   */
  public static final PrecomputedPoint IDENTITY_PRECOMP = new PrecomputedPoint(
      new long[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0},
      new long[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0},
      new long[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

  public static final ExtendedPoint IDENTITY_EXTENDED =
      new ExtendedPoint(
          new ProjectivePoint(
              new long[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
              new long[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0},
              new long[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
          new long[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0});

  /**
   * Computes {@code scalar * P} for the base point {@code P}, using signed 4-bit digits of the
   * scalar and a precomputed table.
   */
  public static ProjectivePoint computeScalarBaseMult(byte[] scalar) {
    int dblIdx;
    int addIdx;

    // Split the scalar into 4-bit digits, then carry them into signed form.
    byte zb[] = new byte[64];
    // The low nibble comes first: byte 0x3A gives zb[0] = 10 and zb[1] = 3.
    for (int i = 0; i < 32; i++) {
      zb[2 * i + 0] = (byte) ((scalar[i] & 0xff) >> 0 & 15);
      zb[2 * i + 1] = (byte) ((scalar[i] & 0xff) >> 4 & 15);
    }
    int c = 0;
    // Each digit is moved into [-8, 7] and the excess is carried on. For example, 10 becomes −6
    // and carries 1, so a following 3 becomes 4. The last digit is left out and only takes the
    // final carry.
    for (int i = 0; i < zb.length - 1; i++) {
      zb[i] = (byte) (c + zb[i]);
      c = (zb[i] + 8) >> 4;
      zb[i] -= c << 4;
    }
    // The last digit is at most 7 + 1 = 8 only when the top bit of scalar[31] is clear, which
    // hashAndClamp ensures.
    zb[zb.length - 1] = (byte) (c + zb[zb.length - 1]);

    // Add up the odd-position digits.
    ExtendedPoint highPart = new ExtendedPoint(IDENTITY_EXTENDED);
    CompletedPoint completed = new CompletedPoint();
    // Digits 2k and 2k+1 both use table row k. The odd digits get their extra factor of 16 from
    // the four doublings below.
    for (dblIdx = 1; dblIdx < zb.length; dblIdx += 2) {
      // A fresh identity copy on every pass means a zero digit selects no entry and adds the
      // neutral point.
      PrecomputedPoint sc = new PrecomputedPoint(IDENTITY_PRECOMP);
      int index = dblIdx / 2;
      selectPrecomp(sc, index, zb[dblIdx]);
      CompletedPoint.addInto(completed, highPart);
      mixedAdd(highPart, completed, sc);
    }

    // Multiply by 16 with four doublings:
    ProjectivePoint lowPart = new ProjectivePoint();
    ProjectivePoint.doubleTo(lowPart, highPart);
    doubleProjective(highPart, lowPart);
    ProjectivePoint.doubleTo(lowPart, highPart);
    doubleProjective(highPart, lowPart);
    ProjectivePoint.doubleTo(lowPart, highPart);
    doubleProjective(highPart, lowPart);
    ProjectivePoint.doubleTo(lowPart, highPart);
    doubleProjective(highPart, lowPart);

    // Add up the even-position digits:
    for (addIdx = 0; addIdx < zb.length; addIdx += 2) {
      PrecomputedPoint sc = new PrecomputedPoint(IDENTITY_PRECOMP);
      int index = addIdx / 2;
      selectPrecomp(sc, index, zb[addIdx]);
      CompletedPoint.addInto(completed, highPart);
      mixedAdd(highPart, completed, sc);
    }

    ProjectivePoint result = new ProjectivePoint(highPart);

    // The point is checked before it is returned, so an arithmetic error throws instead of giving
    // back a wrong point.
    if (!result.isOnCurve()) {
      throw new IllegalStateException("arithmetic error in scalar multiplication");
    }
    return result;
  }

  /**
   * Loads into {@code precomp} the table entry at position {@code idx} for the digit
   * {@code index}, negated when the digit is negative.
   */
  public static void selectPrecomp(PrecomputedPoint precomp, int idx, byte index) {
    // iswap1 is the sign bit of the digit. neg1 is the digit when it is negative, else 0, and
    // newIndex is the absolute value. Example: −3 gives iswap1 = 1, neg1 = −3, newIndex = −3 + 6 =
    // 3.
    int iswap1 = (index & 0xff) >> 7;
    int neg1 = -iswap1 & index;
    // All eight cmov calls always run, whatever the digit. At most one of them matches, and a
    // digit of 0 leaves the identity entry in place.
    int newIndex = index - (neg1 << 1);

    // Pick the entry that matches the absolute value of the digit (1-8):
    precomp.cmov(CurveConstants.BASE_TABLE[idx][0], equalBytes(newIndex, 1));
    precomp.cmov(CurveConstants.BASE_TABLE[idx][1], equalBytes(newIndex, 2));
    precomp.cmov(CurveConstants.BASE_TABLE[idx][2], equalBytes(newIndex, 3));
    precomp.cmov(CurveConstants.BASE_TABLE[idx][3], equalBytes(newIndex, 4));
    precomp.cmov(CurveConstants.BASE_TABLE[idx][4], equalBytes(newIndex, 5));
    precomp.cmov(CurveConstants.BASE_TABLE[idx][5], equalBytes(newIndex, 6));
    precomp.cmov(CurveConstants.BASE_TABLE[idx][6], equalBytes(newIndex, 7));
    precomp.cmov(CurveConstants.BASE_TABLE[idx][7], equalBytes(newIndex, 8));

    // For a negative digit, swap y + x with y - x and negate xy2d, without branching:
    long[] copyYpX = Arrays.copyOf(precomp.yPlusX, 10);
    long[] copyYmX = Arrays.copyOf(precomp.yMinusX, 10);
    long[] copyXy2d = Arrays.copyOf(precomp.xy2d, 10);
    negateField(copyXy2d, copyXy2d);
    // The swapped point is built from copies because cmov writes into precomp's own arrays.
    precomp.cmov(new PrecomputedPoint(copyYmX, copyYpX, copyXy2d), iswap1);
  }

  /** Returns 1 if {@code x == y} and 0 otherwise, in constant time. */
  public static int equalBytes(int x, int y) {
    // Only the low 8 bits are compared, and callers pass 0 to 8. Example: 3 and 3 give 255, whose
    // bit 7 survives the folds and yields 1; any bit that differs ends up clearing bit 7.
    x = (~(x ^ y)) & 255;
    x &= x << 4;
    x &= x << 2;
    x &= x << 1;
    return (x >> 7) & 1;
  }

  /**
   * Writes every array of highPart from values that are read only from lowPart.
   */
  public static void doubleProjective(ExtendedPoint highPart, ProjectivePoint lowPart) {
    long a[] = new long[10];
    FieldMath25519.square(highPart.xyz.x, lowPart.x);
    FieldMath25519.square(highPart.xyz.z, lowPart.y);
    FieldMath25519.square(highPart.t, lowPart.z);
    FieldMath25519.add(highPart.t, highPart.t, highPart.t);
    FieldMath25519.add(highPart.xyz.y, lowPart.x, lowPart.y);
    FieldMath25519.square(a, highPart.xyz.y);
    FieldMath25519.add(highPart.xyz.y, highPart.xyz.z, highPart.xyz.x);
    FieldMath25519.sub(highPart.xyz.z, highPart.xyz.z, highPart.xyz.x);
    FieldMath25519.sub(highPart.xyz.x, a, highPart.xyz.y);
    FieldMath25519.sub(highPart.t, highPart.t, highPart.xyz.z);
  }
  /**
   * Adds the precomputed point {@code pre} to the point held in {@code q} and stores the result
   * in {@code p}.
   */
  public static void mixedAdd(ExtendedPoint p, CompletedPoint q, PrecomputedPoint pre) {
    long tmp[] = new long[10];
    FieldMath25519.add(p.xyz.x, q.xyz.y, q.xyz.x);  // y + x
    FieldMath25519.sub(p.xyz.y, q.xyz.y, q.xyz.x);  // y - x

    long cp [] = p.xyz.y;

    FieldMath25519.mul(cp, cp, pre.yMinusX);

    ProjectivePoint pc = p.xyz;
    FieldMath25519.mul(pc.z, pc.x, pre.yPlusX);

    FieldMath25519.mul(p.t, q.t, pre.xy2d);

    pre.copyInto(p.xyz.x, q.xyz.z);
    FieldMath25519.add(tmp, p.xyz.x, p.xyz.x);  // 2 * z

    FieldMath25519.sub(p.xyz.x, p.xyz.z, p.xyz.y);
    FieldMath25519.add(p.xyz.y, p.xyz.z, p.xyz.y);
    FieldMath25519.add(p.xyz.z, tmp, p.t);
    FieldMath25519.sub(p.t, tmp, p.t);
  }

  /** Negates a field element. */
  public static void negateField(long[] dst, long[] src) {
    // Negates each limb without reducing, so the limbs can come out negative.
    for (int i = 0; i < src.length; i++) {
      dst[i] = -src[i];
    }
  }

  /**
   * The low bit of the first encoded byte is 1 when the encoded value is odd.
   */
  public static int parityOf(long[] input) {
    byte[] output = FieldMath25519.toBytes(input);
    return output[0] & 1;
  }

  public static int isOddField(long[] input) {
    return parityOf(input);
  }

  public static byte[] hashAndClamp(byte[] input) throws GeneralSecurityException {
    MessageDigest sha512 = EngineFactory.MESSAGE_DIGEST.getInstance("SHA-512");
    // Only the first 32 bytes are hashed; a shorter input makes update throw
    // IllegalArgumentException.
    sha512.update(input, 0, 32);
    byte[] output = sha512.digest();
    // Clamps the first 32 bytes: clears the low 3 bits so the value is a multiple of 8, clears bit
    // 255 and sets bit 254. All 64 digest bytes are returned.
    output[0] &= 0xf8;
    output[31] &= 0x7f;
    output[31] |= 0x40;
    return output;
  }

}
