/*
 * Closes a resource that may be null without letting a close failure hide an earlier throwable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class Closer {

    public static final void closeAndSuppress(Closeable $receiver, Throwable throwable) throws IOException {
        if ($receiver != null) {
            if (throwable == null) {
                $receiver.close();
            } else {
                // A close error is attached to the pending throwable as suppressed and is not
                // rethrown.
                try {
                    $receiver.close();
                } catch (Throwable closeException) {
                    throwable.addSuppressed(closeException);
                }

            }
        }
    }
}
