/*
 * Copies a whole prefix or a slice of an array into a new array whose runtime type the caller
 * picks, padding with nulls when the requested range runs past the source.
 */
package unnamed;

import java.lang.reflect.Array;

public class ArrayCopies {

	public static <T, U> T[] copyOf(U[] original, int newLength, Class<? extends T[]> newType) {
		if (newLength < 0) {
			throw new NegativeArraySizeException();
		}
		return copyOfRange(original, 0, newLength, newType);
	}

	@SuppressWarnings("unchecked")
	public static <T, U> T[] copyOfRange(U[] original, int from, int to, Class<? extends T[]> newType) {
		if (from > to) {
			throw new IllegalArgumentException();
		}
		int originalLength = original.length;
		// from may equal the length, which yields a copy holding only nulls; to has no upper
		// bound.
		if (from < 0 || from > originalLength) {
			throw new ArrayIndexOutOfBoundsException();
		}
		int newLength = to - from;
		// Example: source length 5, from 3, to 7 gives newLength 4 but min 2, so slots 2 and 3
		// stay null.
		int min = Math.min(newLength, originalLength - from);
		Object[] copy = (Object[]) Array.newInstance(newType.getComponentType(), newLength);
		System.arraycopy(original, from, copy, 0, min);
		return (T[]) copy;
	}

}
