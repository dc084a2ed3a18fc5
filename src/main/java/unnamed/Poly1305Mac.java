package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Implementation of the poly1305 message authenticator.
 */
public class Poly1305Mac {
    /**
     * Computes the Poly1305 tag of {@code data} using {@code key}.
     *
     * @param key the secret key
     * @param data the data for which we calculate the tag
     * @return the tag
     * @throws IllegalArgumentException if {@code key} is not 32 bytes long
     */
    public static byte[] poly1305Tag(byte[] key, byte[] data) {
        // The first 16 key bytes form r and the last 16 form s, which is added at the end.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }

        // Clamped r, split into 26-bit limbs.
        long r0 = load26(key, 0, 0) & 0x3ffffffL;
        // Clamping per RFC 8439: the masks clear the top four bits of key bytes 3, 7, 11, 15 and
        // the low two bits of bytes 4, 8, 12, shifted to each limb.
        long r1 = load26(key, 3, 2) & 0x3ffff03L;
        long r2 = load26(key, 6, 4) & 0x3ffc0ffL;
        long r3 = load26(key, 9, 6) & 0x3f03fffL;
        long r4 = load26(key, 12, 8) & 0xfffffL;

        // Because 2^130 is congruent to 5 mod 2^130-5, products past limb 4 wrap around multiplied
        // by 5.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;

        // 16 data bytes plus one pad byte that holds the appended 1.
        byte[] block = new byte[17];

        // Accumulator limbs.
        long acc1 = 0L;
        long acc2 = 0L;
        long acc3 = 0L;
        long acc4 = 0L;
        long acc0 = 0L;

        // Loop over all the blocks of the input.
        int position = 0;
        // Empty data skips the loop, so the tag is just s.
        while (position < data.length) {
            fillBlock(block, data, position);

            // Add block to accumulated result.
            long t0 = acc0 + load26(block, 0, 0);
            long t1 = acc1 + load26(block, 3, 2);
            long t2 = acc2 + load26(block, 6, 4);
            long t3 = acc3 + load26(block, 9, 6);
            // Byte 16 holds the pad bit: limb 4 starts at bit 104, and 104+24 puts it at bit 128.
            long t4 = acc4 + (load26(block, 12, 8) | block[16] << 24);

            // Multiply by r modulo 2^130-5.
            long d0 = t0 * r0 + t1 * s4 + t2 * s3 + t3 * s2 + t4 * s1;
            long d1 = t0 * r1 + t1 * r0 + t2 * s4 + t3 * s3 + t4 * s2 + (d0 >> 26);
            long d2 = t0 * r2 + t1 * r1 + t2 * r0 + t3 * s4 + t4 * s3 + (d1 >> 26);
            long d3 = t0 * r3 + t1 * r2 + t2 * r1 + t3 * r0 + t4 * s4 + (d2 >> 26);
            long d4 = t0 * r4 + t1 * r3 + t2 * r2 + t3 * r1 + t4 * r0 + (d3 >> 26);

            // Partial reduction of the carries.
            long carry = (d0 & 0x3ffffffL) + (d4 >> 26) * 5L;
            acc1 = (d1 & 0x3ffffffL) + (carry >> 26);
            // The last partial block is padded by fillBlock, so stepping by 16 past the end just
            // ends the loop.
            position += 16;
            acc2 = d2 & 0x3ffffffL;
            acc3 = d3 & 0x3ffffffL;
            acc4 = d4 & 0x3ffffffL;
            acc0 = carry & 0x3ffffffL;
        }

        // Fully carry the accumulator.
        long h2Carry = acc2 + (acc1 >> 26);
        long h2 = h2Carry & 0x3ffffffL;
        long h3Carry = acc3 + (h2Carry >> 26);
        long h3 = h3Carry & 0x3ffffffL;
        long h4Carry = acc4 + (h3Carry >> 26);
        long h4 = h4Carry & 0x3ffffffL;
        long h0Carry = acc0 + (h4Carry >> 26) * 5L;
        long h0 = h0Carry & 0x3ffffffL;
        long h1 = (acc1 & 0x3ffffffL) + (h0Carry >> 26);

        // Compute g = h + 5 - 2^130.
        long g0 = h0 + 5L;
        long g1 = (g0 >> 26) + h1;
        long g2 = h2 + (g1 >> 26);
        long g3 = h3 + (g2 >> 26);
        // 67108864 is 2^26, which in limb 4 (bit 104) stands for 2^130.
        long g4 = h4 + (g3 >> 26) - 67108864L;

        // All ones if g is negative (keep h), otherwise zero (take g).
        long keepH = g4 >> 63;
        long takeG = ~keepH;
        long f1 = g1 & 0x3ffffffL & takeG | h1 & keepH;
        long f2 = g2 & 0x3ffffffL & takeG | h2 & keepH;
        long f3 = g3 & 0x3ffffffL & takeG | h3 & keepH;

        // Pack into 32-bit words and add s.
        long w0 = ((h0 & keepH | g0 & 0x3ffffffL & takeG | f1 << 26) & 0xffffffffL) + load32(key, 16);
        long w1 = ((f1 >> 6 | f2 << 20) & 0xffffffffL) + load32(key, 20) + (w0 >> 32);
        long w2 = ((f2 >> 12 | f3 << 14) & 0xffffffffL) + load32(key, 24) + (w1 >> 32);
        // The final mask drops the carry past 2^128, so the tag is (h + s) mod 2^128.
        long w3 = (((f3 >> 18 | (g4 & takeG | h4 & keepH) << 8) & 0xffffffffL) + load32(key, 28) + (w2 >> 32))
                & 0xffffffffL;

        // Final result of the computation.
        byte[] result = new byte[16];
        store32(result, w0 & 0xffffffffL, 0);
        store32(result, w1 & 0xffffffffL, 4);
        store32(result, w2 & 0xffffffffL, 8);
        store32(result, w3, 12);
        return result;
    }

    /**
     * Store the given {@code value} in the {@code bytes} byte array starting at position {@code offset}.
     *
     * @param bytes the array that receives the byte representation of a number
     * @param value the number to store
     * @param offset the offset where to store the number
     */
    public static void store32(byte[] bytes, long value, int offset) {
        // Little-endian: the lowest byte goes to offset.
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value & 0xff);
            value >>= 8;
        }
    }

    /**
     * Load 32 bits from the {@code bytes} byte array, starting at position {@code offset}.
     *
     * @param bytes the array containing the byte representation of a number
     * @param offset the offset where to load the number
     * @return a long value representing the number
     */
    public static long load32(byte[] bytes, int offset) {
        int low = bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16;
        // The mask keeps the result unsigned; without it a set top bit would sign-extend the int.
        return ((bytes[offset + 3] & 0xff) << 24 | low) & 0xffffffffL;
    }

    /**
     * Load 26 bits starting from position {@code offset} in the {@code bytes} array + {@code bitsOffset} other bits.
     *
     * @param bytes an array containing the number to load
     * @param offset the offset at which to load the number
     * @param bitsOffset the number of bits in a byte at which we load the number
     * @return a long with the loaded bits.
     */
    public static long load26(byte[] bytes, int offset, int bitsOffset) {
        // Limb i starts at bit 26*i = 8*offset + bitsOffset, e.g. limb 1 at 3*8+2 = 26.
        return load32(bytes, offset) >> bitsOffset & 0x3ffffffL;
    }

    /**
     * This method fills the {@code toFill} byte array with at most 16 bytes from the {@code source} array.
     * This starts from the position {@code position}. After that, we append a 1 at the end of the resulted array.
     * This is an inner method that will be called in a loop.
     *
     * @param toFill an empty byte array that will have at most 16 bytes from {@code source}
     * @param source the byte array from which we copy max 16 bytes
     * @param position the position at which we start copying to {@code toFill}
     */
    public static void fillBlock(byte[] toFill, byte[] source, int position) {
        // toFill must have at least 17 bytes and position must be below source.length, or the 1 is
        // written out of range.
        int toCopy = Math.min(16, source.length - position);
        System.arraycopy(source, position, toFill, 0, toCopy);
        toFill[toCopy] = 1;

        // Zeroing clears bytes left over from the previous block; a full block puts the 1 at index
        // 16 and needs no fill.
        if(toCopy != 16) {
            Arrays.fill(toFill, toCopy + 1, toFill.length, (byte) 0);
        }
    }

    /**
     * Verifies that {@code tag} is a correct pol1305 tag for the data {@code data} and the secret key {@code key}.
     *
     * @param key the secret key
     * @param data the data to verify
     * @param tag the tag to check
     * @throws GeneralSecurityException thrown if {@code tag} is not a poly1305 tag for the secret
     * {@code key} and the {@code data}.
     */
    public static void verifyTag(byte[] key, byte[] data, byte[] tag) throws GeneralSecurityException {
        byte[] calculatedTag = Poly1305Mac.poly1305Tag(key, data);

        // The comparison is left to MacVerifier.verify.
        if (!MacVerifier.verify(calculatedTag, tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
