package unnamed;

/**
 * A collection of helper methods for encoding and decoding hex values.
 */
public final class HexCodec {

    /**
     * Convert a hexadecimal string to a byte array.
     *
     * @param s - the string
     * @return a byte[] with the converted value.
     * @throws IllegalArgumentException if the input is malformed
     */
    public static byte[] hexToBytes(String s) {
        // Each byte needs two digits, so odd lengths are rejected before allocating.
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        final int len = s.length();
        final byte[] byteValue = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Accepts upper and lower case; any other character gives -1.
            int d1 = Character.digit(s.charAt(i), 16);
            int d2 = Character.digit(s.charAt(i + 1), 16);
            if (d1 == -1 || d2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // Example: "a5" gives 16 * 10 + 5 = 165, stored as byte -91.
            byteValue[i / 2] = (byte) (16 * d1 + d2);
        }
        return byteValue;
    }

    /**
     * Convert bytes to a hexadecimal string.
     *
     * @param bytes - the value.
     * @return a String with the hex encoded bytes.
     */
    public static String bytesToHex(byte[] bytes) {
        final StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Example: byte -1 becomes 255, written as "ff"; output is always lowercase.
            int bi = b & 0xff; // to int and without sign extension
            sb.append("0123456789abcdef".charAt(bi / 16));
            sb.append("0123456789abcdef".charAt(bi % 16));
        }
        return sb.toString();
    }
}
