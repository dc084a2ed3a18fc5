/*
 * Generic base type with reset, close, isEnabled and a dump hook that takes a prefix, file
 * descriptor, writer and arguments, plus an empty nested listener interface.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class BaseDumpable<D> {

    public void reset() {
        throw null;
    }

    /**
     * Declared final, so subclasses may override reset, isEnabled and dump but not close.
     */
    public final void close() {
        throw null;
    }

    public boolean isEnabled() {
        throw null;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter pw, String[] args) {
        throw null;
    }

    public interface ListenerInfoListener<D> {
    }
}
