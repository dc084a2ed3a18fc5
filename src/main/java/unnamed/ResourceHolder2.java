/*
 * Holds a resource reference that close clears; flush does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public final class ResourceHolder2 implements Closeable, Flushable {
	public gGa resource;

	public void flush() {
	}

	@Override
	public void close() {
		if (resource != null) {
			resource = null;
			// The repeated call finds the field null and returns.
			close();
		}
	}
}
