/*
 * Wraps a byte array and derives other forms from it: UTF-8 text, Base64, lower-case hex,
 * case-changed copies and a SHA-256 digest. The decoded text and the hash code are computed on
 * first use and kept in transient fields, so they are rebuilt after deserialization rather than
 * stored. Equality and both rangeEquals overloads all end in the array overload, which checks the
 * bounds of both ranges before Util.arrayRangeEquals compares bytes.
 */
package unnamed;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

/**
 * An immutable string of bytes. SegmentedByteString holds the same over buffer segments.
 */
public class BufferSource implements Serializable {
    public final byte[] data;
    /**
     * Cached hash, where 0 means not computed yet; an array whose hash really is 0 is therefore
     * rehashed on every call.
     */
    public transient int hashCode;
    /**
     * Cached decoded text; null until a() decodes it or encodeUtf8 seeds it.
     */
    public transient String utf8;

    public BufferSource(byte[] data) {
        this.data = data;
    }

    public static BufferSource encodeUtf8(String s) {
        BufferSource result = new BufferSource(s.getBytes(StandardCharsets.UTF_8));
        // Seeds the cache with the source string, so a() returns s itself without decoding the
        // bytes again.
        result.utf8 = s;
        return result;
    }

    /** The bytes as UTF-8 text. */
    public String a() {
        String result = utf8;
        // The cache has no synchronization: two threads may both decode, but both store equal
        // strings, so the result is the same.
        return result != null ? result : (utf8 = new String(data, StandardCharsets.UTF_8));
    }

    /** The bytes in Base64. */
    public String b() {
        return Base64.getEncoder().encodeToString(data);
    }

    /** A copy with ASCII upper case letters lowered. */
    public BufferSource c() {
        // Decodes the bytes as UTF-8, lowers the text with root-locale rules (non-ASCII letters
        // change too), then re-encodes it; a new instance comes back even when nothing changed.
        return encodeUtf8(a().toLowerCase(Locale.ROOT));
    }

    /** A copy with ASCII lower case letters raised. */
    public BufferSource d() {
        return encodeUtf8(a().toUpperCase(Locale.ROOT));
    }

    /** The SHA-256 digest of the bytes. */
    public BufferSource f() {
        try {
            return new BufferSource(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }

    /** The bytes in lower case hexadecimal. */
    public String h() {
        StringBuilder sb = new StringBuilder(data.length * 2);
        // The & 0xff turns the signed byte into 0..255, so byte -1 prints as "ff" and not as a
        // sign-extended value.
        for (byte b : data) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public byte[] toByteArray() {
        // A copy, so changes the caller makes to the returned array leave this instance's bytes
        // alone.
        return data.clone();
    }

    public BufferSource substring(int beginIndex, int endIndex) {
        // An empty range (begin == end) is allowed. For size 10, (3, 2) and (0, 11) are rejected.
        if (beginIndex < 0 || endIndex > data.length || endIndex < beginIndex) {
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex);
        }
        // The full range returns this same instance instead of a copy.
        if (beginIndex == 0 && endIndex == data.length) return this;
        return new BufferSource(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    /** Appends these bytes to buffer. */
    public void write(Buffer2 buffer) {
        buffer.write(data, 0, data.length);
    }

    public boolean rangeEquals(int offset, BufferSource other, int otherOffset, int byteCount) {
        // Swaps the sides so that the array overload checks the bounds of both ranges.
        return other.rangeEquals(otherOffset, this.data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Bounds are compared as offset <= length - byteCount, which avoids the int overflow that
        // offset + byteCount could hit. For size 5 and offset 3, byteCount 2 passes and byteCount
        // 3 fails.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The size check comes first, so arrays of different lengths fail without any bytes being
        // compared.
        return o instanceof BufferSource && ((BufferSource) o).size() == data.length
                && ((BufferSource) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        // Includes the hex of the whole array, so the string grows with the size.
        return "[size=" + data.length + " hex=" + h() + "]";
    }
}
