package unnamed;

import java.util.Arrays;

/**
 * Utility methods for MAC CMAC algorithm.
 */
public class CmacUtil {

    /**
     * Multiplies polynomial 'value' of degree 127
     * by the polynomial 'x' of degree 1 in the finite field defined by p = x^128 + x^7 + x^2 + x + 1,
     * i.e. in short form computes 'value' * x in this finite field.
     */
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; ++i) {
            // Each byte shifts left one bit and takes the top bit of the next byte as its lowest
            // bit.
            result[i] = (byte) (0xfe & (value[i] << 1));
            if (i < 16 - 1) {
                result[i] |= 0x01 & (value[i + 1] >> 7);
            }
        }
        // value[0] >> 7 sign-extends to all ones when the top bit is set, so 0x87 is XORed in.
        // Example: 80 00 … 00 gives 00 … 00 87.
        result[16 - 1] ^= (byte) (0x87 & (value[0] >> 7));
        return result;
    }

    /**
     * Appends a single {@code (byte) 0x80} at the end of message {@code x}, and then pads with the
     * minimal number of {@code (byte) 0x00} so that the result is one block long.
     */
    public static byte[] pad(byte[] x) {
        // A 16-byte input cannot take the 0x80 marker inside one block. Example: 3 bytes give x,
        // 0x80, then 12 zeros.
        if (x.length >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] padded = Arrays.copyOf(x, 16);
        padded[x.length] = (byte) 0x80;
        return padded;
    }
}
