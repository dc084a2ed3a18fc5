package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class Internal {

	/**
	 * Both charsets are required on every Java platform, so forName cannot fail here.
	 */
	public static final Charset UTF_8 = Charset.forName("UTF-8");
	public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

	/**
	 * Shared by EMPTY_BUFFER and EMPTY_BYTE_STRING; it has zero length, so nothing can be written
	 * into it.
	 */
	public static final byte[] EMPTY_BYTES = new byte[0];

	/** An empty {@code ByteBuffer}. */
	public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);

	/** An empty {@code ByteString}. */
	public static final ByteString EMPTY_BYTE_STRING = ByteString.copyFrom(EMPTY_BYTES);

	/**
	 * Interface for an enum value with a number.
	 */
	public interface EnumLite {
		int getNumber();
	}

	/** Looks up enum values by number. */
	public interface EnumLiteMap<T extends EnumLite> {
		T findValueByNumber(int number);
	}

	/**
	 * Checks whether a number is a known value of an enum.
	 */
	public interface EnumVerifier {
		boolean isInRange(int number);
	}

	/**
	 * A random-access {@link java.util.List} that can be made immutable.
	 */
	public interface ProtobufList<E> extends List<E>, RandomAccess {

		/** Marks this list as immutable. */
		void makeImmutable();

		/** Identifies whether this list is modifiable or not. */
		boolean isMutable();

		/**
		 * Makes a mutable copy of the list with the given capacity.
		 */
		ProtobufList<E> mutableCopyWithCapacity(int capacity);
	}

	/** A list of booleans. */
	public interface BooleanList extends ProtobufList<Boolean> {
		@Override
		BooleanList mutableCopyWithCapacity(int capacity);
	}

	/** A list of ints. */
	public interface IntList extends ProtobufList<Integer> {
		@Override
		IntList mutableCopyWithCapacity(int capacity);
	}

	/**
	 * A list of longs.
	 */
	public interface LongList extends ProtobufList<Long> {
		@Override
		LongList mutableCopyWithCapacity(int capacity);
	}

	/** A list of doubles. */
	public interface DoubleList extends ProtobufList<Double> {
		@Override
		DoubleList mutableCopyWithCapacity(int capacity);
	}

	/** A list of floats. */
	public interface FloatList extends ProtobufList<Float> {
		@Override
		FloatList mutableCopyWithCapacity(int capacity);
	}

	/**
	 * Decodes UTF-8 bytes into a string.
	 */
	public static String toStringUtf8(byte[] bytes) {
		// Malformed input becomes replacement characters rather than an exception.
		return new String(bytes, UTF_8);
	}

	/** Hashes a whole byte array; the result is never zero. */
	public static int hashBytes(byte[] bytes) {
		// bytes must not be null.
		return hashRangeNonZero(bytes, 0, bytes.length);
	}

	/**
	 * Conducts a hash of the given byte range, and guarantees that the result will not be zero
	 */
	public static int hashRangeNonZero(byte[] data, int offset, int length) {
		// The hash is seeded with the length. Example: {1, 2} gives 2·31 + 1 = 63, then 63·31 + 2
		// = 1955. An empty range hashes to 0 and is reported as 1.
		int h = partialHash(length, data, offset, length);
		return h == 0 ? 1 : h;
	}

	/**
	 * Continues the hash {@code h} over the given byte range.
	 */
	public static int partialHash(int h, byte[] data, int offset, int length) {
		for (int i = offset; i < offset + length; i++) {
			// Bytes are signed, so 0xFF adds −1, and int overflow wraps silently.
			h = h * 31 + data[i];
		}
		return h;
	}

	/** Checks that the bytes are valid UTF-8. */
	public static boolean isUtf8(byte[] bytes) {
		return Utf8.isValidUtf8(bytes);
	}

	/** Throws a {@code NullPointerException} if {@code value} is null. */
	public static <T> T checkNotNull(T value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}

	/**
	 * Merges {@code source} into a copy of {@code destination}.
	 */
	public static Object mergeMessage(Object destination, Object source) {
		// buildPartial does not check that required fields are set.
		return ((MessageLite) destination)
				.toBuilder()
				.mergeFrom((MessageLite) source)
				.buildPartial();
	}

	/** Throws a {@code NullPointerException} with {@code message} if {@code value} is null. */
	public static <T> T checkNotNullWithMessage(T value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

	public static int hashBoolean(boolean b) {
		// These are the same values as Boolean.hashCode.
		return b ? 1231 : 1237;
	}

	public static int hashLong(long n) {
		// Folds the high 32 bits into the low ones, the same as Long.hashCode.
		return (int) (n ^ (n >>> 32));
	}

}
