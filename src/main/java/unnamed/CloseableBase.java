/*
 * Abstract base joining the dispatcher base type with Closeable; it declares no members itself.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends ContinuationDispatcher implements Closeable {
}
