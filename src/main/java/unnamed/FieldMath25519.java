/*
 * Arithmetic on field elements held as ten signed long limbs that alternate 26 and 25 bits, 255
 * bits in all. fromBytes and toBytes convert between limbs and 32 little-endian bytes. add, sub
 * and addInto work limb by limb without carrying. mul and square build a 19-coefficient wide
 * product, then reduceTo folds it back with 2^255 ≡ 19 through foldHigh and carry, so arithmetic
 * is modulo 2^255 − 19. invert builds z^(p−2) from square and mul, and toBytes gives the single
 * canonical encoding below p.
 */
package unnamed;

import java.util.Arrays;

public final class FieldMath25519
{
    /**
     * Byte index of the 32-bit little-endian word that holds each limb. Together with shiftAmounts
     * this gives limb i's start bit, for example limb 2 = 6*8+3 = 51 = 26+25.
     */
    public static final int[] bitOffsets = new int[] { 0, 3, 6, 9, 12, 16, 19, 22, 25, 28 };
    public static final int[] shiftAmounts = new int[] { 0, 2, 3, 5, 6, 0, 1, 3, 4, 6 };
    /**
     * 2^26−1 and 2^25−1, indexed by limb parity like limbBits.
     */
    public static final int[] limbMasks = new int[] { 67108863, 33554431 };
    public static final int[] limbBits = new int[] { 26, 25 };

    public static void addInto(long[] a, long[] b)
    {
        add(a, a, b);
    }

    /**
     * The result is copied into a only after the full product is computed, so a may be the same
     * array as b or c.
     */
    public static void mul(long[] a, long b[], long c[])
    {
        long[] temp = new long[19];
        mulWide(temp, b, c);
        reduceTo(temp, a);
    }

    /**
     * Needs at least 32 bytes. Limb 9 starts at bit 230 and keeps 25 bits, so bit 255 of byte 31
     * is ignored.
     */
    public static long[] fromBytes(byte[] msg)
    {
        long[] out = new long[10];
        for (int i = 0; i < 10; i++)
        {
            out[i] = ((long) msg[bitOffsets[i]] & 0xff) | ((long) msg[bitOffsets[i] + 1] & 0xff) << 8 | ((long) msg[bitOffsets[i] + 2] & 0xff) << 16 | ((long) msg[bitOffsets[i] + 3] & 0xff) << 24;
            out[i] >>= shiftAmounts[i];
            out[i] &= limbMasks[i & 1];
        }

        return out;
    }

    /**
     * Limbs may go negative. carry keeps the sign through truncating division, so later reductions
     * still work.
     */
    public static void sub(long[] a, long[] b, long[] c)
    {
        for (int i = 0; i < 10; i++)
        {
            a[i] = b[i] - c[i];
        }
    }

    /**
     * Schoolbook 10×10 product. Limb i has weight 2^ceil(25.5·i), so a product of two odd-index
     * limbs lands one bit above coefficient i+j and is doubled, as in 2*b[1]*c[1] for t[2].
     */
    public static void mulWide(long[] t, long[] b, long c[])
    {
        t[0] = b[0] * c[0];
        t[1] = b[0] * c[1] + b[1] * c[0];
        t[2] = 2 * b[1] * c[1] + b[0] * c[2] + b[2] * c[0];
        t[3] = b[1] * c[2] + b[2] * c[1] + b[0] * c[3] + b[3] * c[0];
        t[4] = b[2] * c[2] + 2 * (b[1] * c[3] + b[3] * c[1]) + b[0] * c[4] + b[4] * c[0];
        t[5] = b[2] * c[3] + b[3] * c[2] + b[1] * c[4] + b[4] * c[1] + b[0] * c[5] + b[5] * c[0];
        t[6] = 2 * (b[3] * c[3]
                + b[1] * c[5] + b[5] * c[1])
                + b[2] * c[4] + b[4] * c[2]
                + b[0] * c[6] + b[6] * c[0];
        t[7] = b[3] * c[4] + b[4] * c[3] + b[2] * c[5] + b[5] * c[2]
                + b[1] * c[6] + b[6] * c[1]
                + b[0] * c[7] + b[7] * c[0];
        t[8] = b[4] * c[4] + 2 * (b[3] * c[5] + b[5] * c[3] + b[1] * c[7]
                + b[7] * c[1]) + b[2] * c[6] + b[6] * c[2]
                + b[0] * c[8] + b[8] * c[0];
        t[9] = b[4] * c[5] + b[5] * c[4] + b[3] * c[6] + b[6] * c[3] + b[2] * c[7] + b[7] * c[2]
                + b[1] * c[8] + b[8] * c[1]
                + b[0] * c[9] + b[9] * c[0];
        t[10] = 2 * (b[5] * c[5] + b[3] * c[7]
                + b[7] * c[3] + b[1] * c[9]
                + b[9] * c[1]) + b[4] * c[6] + b[6] * c[4] + b[2] * c[8] + b[8] * c[2];
        t[11] = b[5] * c[6] + b[6] * c[5] + b[4] * c[7] + b[7] * c[4] + b[3] * c[8] + b[8] * c[3]
                + b[2] * c[9]
                + b[9] * c[2];
        t[12] = b[6] * c[6] + 2 * (b[5] * c[7] + b[7] * c[5]
                + b[3] * c[9] + b[9] * c[3]) + b[4] * c[8] + b[8] * c[4];
        t[13] = b[6] * c[7] + b[7] * c[6] + b[5] * c[8] + b[8] * c[5] + b[4] * c[9] + b[9] * c[4];
        t[14] = 2 * (b[7] * c[7] + b[5] * c[9]
                + b[9] * c[5]) + b[6] * c[8] + b[8] * c[6];
        t[15] = b[7] * c[8] + b[8] * c[7] + b[6] * c[9] + b[9] * c[6];
        t[16] = b[8] * c[8] + 2 * (b[7] * c[9] + b[9] * c[7]);
        t[17] = b[8] * c[9] + b[9] * c[8];
        t[18] = 2 * b[9] * c[9];
    }

    public static void add(long[] a, long[] b, long[] c)
    {
        for (int i = 0; i < 10; ++i)
        {
            a[i] = b[i] + c[i];
        }
    }

    /**
     * Output comes first here: b receives a², and b may be the same array as a.
     */
    public static void square(long[] b, long[] a)
    {
        long[] temp = new long[19];
        squareWide(temp, a);
        reduceTo(temp, b);
    }

    /**
     * Index 10 is used as spill for limb 9's carry. It is cleared first because foldHigh has
     * already folded the old value into limb 0. Truncating division leaves every limb with
     * magnitude below its 26- or 25-bit bound.
     */
    public static void carry(long[] xy)
    {
        xy[10] = 0;

        for (int i = 0; i < 10; i += 2)
        {
            long h = xy[i] / (1L << 26);
            xy[i] -= h << 26;
            xy[i + 1] += h;

            long h2 = xy[i + 1] / (1L << 25);
            xy[i + 1] -= h2 << 25;
            xy[i + 2] += h2;
        }

        // Multiplies the spill by 19 as 16+2+1 shifts. For example, a spill of 1 adds 19 to limb
        // 0, which can push limb 0 past 26 bits and needs the final carry below.
        xy[0] += xy[10] << 4;
        xy[0] += xy[10] << 1;
        xy[0] += xy[10];
        xy[10] = 0;

        long h = xy[0] / (1L << 26);
        xy[0] -= h << 26;
        xy[1] += h;
    }

    /**
     * Coefficient k+10 has weight 2^255 times that of coefficient k, so it is added 19 times into
     * k. For t[18] into t[8]: 459 − 204 = 255.
     */
    public static void foldHigh(long[] xy)
    {
        xy[8] += xy[18] << 4;
        xy[8] += xy[18] << 1;
        xy[8] += xy[18];
        xy[7] += xy[17] << 4;
        xy[7] += xy[17] << 1;
        xy[7] += xy[17];
        xy[6] += xy[16] << 4;
        xy[6] += xy[16] << 1;
        xy[6] += xy[16];
        xy[5] += xy[15] << 4;
        xy[5] += xy[15] << 1;
        xy[5] += xy[15];
        xy[4] += xy[14] << 4;
        xy[4] += xy[14] << 1;
        xy[4] += xy[14];
        xy[3] += xy[13] << 4;
        xy[3] += xy[13] << 1;
        xy[3] += xy[13];
        xy[2] += xy[12] << 4;
        xy[2] += xy[12] << 1;
        xy[2] += xy[12];
        xy[1] += xy[11] << 4;
        xy[1] += xy[11] << 1;
        xy[1] += xy[11];
        xy[0] += xy[10] << 4;
        xy[0] += xy[10] << 1;
        xy[0] += xy[10];
    }

    /**
     * Exponent trace: z^11 in t2, z^(2^5−1) in t3, then z^(2^10−1), z^(2^20−1), z^(2^40−1),
     * z^(2^50−1), z^(2^100−1), z^(2^200−1) and z^(2^250−1). Five more squarings and ×z^11 give
     * z^(2^255−21) = z^(p−2). That is the inverse for nonzero z, and 0 for zero.
     */
    public static void invert(long[] b, long[] fe)
    {
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        long[] t2 = new long[10];
        long[] t3 = new long[10];
        long[] t4 = new long[10];
        long[] t5 = new long[10];
        long[] t6 = new long[10];
        long[] t7 = new long[10];
        long[] t8 = new long[10];
        long[] t9 = new long[10];
        square(t0, fe);
        square(t9, t0);
        square(t8, t9);
        mul(t1, t8, fe);
        mul(t2, t1, t0);
        square(t8, t2);
        mul(t3, t8, t1);
        square(t8, t3);
        square(t9, t8);
        square(t8, t9);
        square(t9, t8);
        square(t8, t9);
        mul(t4, t8, t3);
        square(t8, t4);
        square(t9, t8);
        int i;
        // Each loop pass squares twice. With the two squarings before it, that gives 10 squarings
        // here, 20, 10, 50, 100 and 50 in the loops that follow.
        for (i = 2; i < 10; i += 2)
        {
            square(t8, t9);
            square(t9, t8);
        }
        mul(t5, t9, t4);
        square(t8, t5);
        square(t9, t8);
        for (i = 2; i < 20; i += 2)
        {
            square(t8, t9);
            square(t9, t8);
        }
        mul(t8, t9, t5);
        square(t9, t8);
        square(t8, t9);
        for (i = 2; i < 10; i += 2)
        {
            square(t9, t8);
            square(t8, t9);
        }
        mul(t6, t8, t4);
        square(t8, t6);
        square(t9, t8);
        for (i = 2; i < 50; i += 2)
        {
            square(t8, t9);
            square(t9, t8);
        }
        mul(t7, t9, t6);
        square(t9, t7);
        square(t8, t9);
        for (i = 2; i < 100; i += 2)
        {
            square(t9, t8);
            square(t8, t9);
        }
        mul(t9, t8, t7);
        square(t8, t9);
        square(t9, t8);
        for (i = 2; i < 50; i += 2)
        {
            square(t8, t9);
            square(t9, t8);
        }
        mul(t8, t9, t6);
        square(t9, t8);
        square(t8, t9);
        square(t9, t8);
        square(t8, t9);
        square(t9, t8);
        mul(b, t9, t2);
    }

    /**
     * Pads a shorter input to 19 so foldHigh and carry can index up to 18. A 19-long input is
     * changed in place.
     */
    public static void reduceTo(long[] in, long[] o)
    {
        if (in.length != 19)
        {
            long[] temp = new long[19];
            System.arraycopy(in, 0, temp, 0, in.length);
            in = temp;
        }
        foldHigh(in);
        carry(in);
        System.arraycopy(in, 0, o, 0, 10);
    }

    public static byte[] toBytes(long[] input)
    {
        // Works on a copy, so the caller's limbs are left untouched.
        long[] t = Arrays.copyOf(input, 10);

        int i;
        for (i = 0; i < 2; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // Nonzero only for a negative limb. neg is then the number of units to borrow from
                // the next limb, which makes this limb nonnegative. Limb 9 borrows 19 units from
                // limb 0.
                long carry = t[j] & (t[j] >> 31);
                int neg = (int) (-(carry >> limbBits[j & 1]));
                t[j] += neg << limbBits[j & 1];
                t[j + 1] -= neg;
            }
            long carry = t[9] & (t[9] >> 31);
            int neg = (int) (-(carry >> 25));
            t[9] += neg << 25;
            t[0] -= neg * 19;
        }

        int neg = (int) (-((t[0] & (t[0] >> 31)) >> 26));
        t[0] += (neg << 26);
        t[1] -= neg;

        // Brings every limb into its 26- or 25-bit range, wrapping limb 9's overflow into limb 0
        // times 19. The second pass carries on a limb 0 that the first pass's wrap pushed past 26
        // bits.
        for (i = 0; i < 2; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                int carry = (int) (t[j] >> limbBits[j & 1]);
                t[j] &= limbMasks[j & 1];
                t[j + 1] += carry;
            }
            int carry = (int) (t[9] >> 25);
            t[9] &= limbMasks[1];
            t[0] += carry * 19;
        }

        // All-ones only when limb 0 ≥ 2^26−19 and every other limb is at its full mask, that is
        // when the value is ≥ p. The value p is then subtracted, without branching.
        int mask = greaterOrEqualMask((int) t[0], 67108845);
        for (int j = 1; j < 10; j++)
            mask &= equalMask((int) t[j], limbMasks[j & 1]);

        t[0] -= mask & 67108845;
        t[1] -= mask & 33554431;

        for (int j = 2; j < 10; j += 2)
        {
            t[j] -= mask & 67108863;
            t[j + 1] -= mask & 33554431;
        }

        // Shifts each limb to its bit position inside its word. Neighbouring limbs cover disjoint
        // bits, so the ORs below merge them into 32 bytes.
        for (int j = 0; j < 10; ++j)
            t[j] <<= shiftAmounts[j];

        byte[] bytes = new byte[32];
        for (i = 0; i < 10; ++i)
        {
            bytes[bitOffsets[i]] |= (t[i] & 0xff);
            bytes[bitOffsets[i] + 1] |= (t[i] >> 8) & 0xff;
            bytes[bitOffsets[i] + 2] |= (t[i] >> 16) & 0xff;
            bytes[bitOffsets[i] + 3] |= (t[i] >> 24) & 0xff;
        }

        return bytes;
    }

    public static void squareWide(long[] t, long[] b)
    {
        t[0] = b[0] * b[0];
        t[1] = 2 * b[0] * b[1];
        t[2] = 2 * (b[1] * b[1] + b[0] * b[2]);
        t[3] = 2 * (b[1] * b[2] + b[0] * b[3]);
        t[4] = b[2] * b[2] + 4 * b[1] * b[3] + 2 * b[0] * b[4];
        t[5] = 2 * (b[2] * b[3] + b[1] * b[4] + b[0] * b[5]);
        t[6] = 2 * (b[3] * b[3] + b[2] * b[4] + b[0] * b[6] + 2 * b[1] * b[5]);
        t[7] = 2 * (b[3] * b[4] + b[2] * b[5] + b[1] * b[6] + b[0] * b[7]);
        t[8] = b[4] * b[4] + 2 * (b[2] * b[6] + b[0] * b[8] + 2 * (b[1] * b[7] + b[3] * b[5]));
        t[9] = 2 * (b[4] * b[5] + b[3] * b[6] + b[2] * b[7] + b[1] * b[8] + b[0] * b[9]);
        t[10] = 2 * (b[5] * b[5] + b[4] * b[6] + b[2] * b[8] + 2 * (b[3] * b[7] + b[1] * b[9]));
        t[11] = 2 * (b[5] * b[6] + b[4] * b[7] + b[3] * b[8] + b[2] * b[9]);
        t[12] = b[6] * b[6] + 2 * (b[4] * b[8] + 2 * (b[5] * b[7] + b[3] * b[9]));
        t[13] = 2 * (b[6] * b[7] + b[5] * b[8] + b[4] * b[9]);
        t[14] = 2 * (b[7] * b[7] + b[6] * b[8] + 2 * b[5] * b[9]);
        t[15] = 2 * (b[7] * b[8] + b[6] * b[9]);
        t[16] = b[8] * b[8] + 4 * b[7] * b[9];
        t[17] = 2 * b[8] * b[9];
        t[18] = 2 * b[9] * b[9];
    }

    /**
     * r is all ones only when a equals b. The shift-and cascade ANDs all 32 bits into bit 31, and
     * the arithmetic shift spreads it out: -1 if equal, else 0.
     */
    public static int equalMask(int a, int b)
    {
        int r = ~(a ^ b);
        r &= r << 16;
        r &= r << 8;
        r &= r << 4;
        r &= r << 2;
        r &= r << 1;

        return r >> 31;
    }

    /**
     * Relies on the sign of a−b: -1 when a ≥ b, else 0. This is valid only while a−b does not
     * overflow int, which holds for limbs below 2^26.
     */
    public static int greaterOrEqualMask(int a, int b)
    {
        int r = a - b;
        return ~(r >> 31);
    }
}
