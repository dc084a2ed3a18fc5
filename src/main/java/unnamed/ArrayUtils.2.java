package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

	public static <T> List<T> asList(T[] values) {
		// Fixed-size list backed by the array: writes reach the array, and add or remove throw.
		return Arrays.asList(values);
	}

}
