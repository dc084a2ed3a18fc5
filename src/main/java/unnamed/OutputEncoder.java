/*
 * Writes a T to an OutputStream, returns whether that succeeded, and reports an id through getId.
 */
package unnamed;

import java.io.OutputStream;

public interface OutputEncoder<T> {
	boolean encode(T data, OutputStream os);

	String getId();
}
