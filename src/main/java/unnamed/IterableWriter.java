/*
 * ValueWriter for an Iterable that hands each element, in iteration order, to a delegate writer.
 */
package unnamed;

import java.io.IOException;

public class IterableWriter extends ValueWriter {
    public final ValueWriter delegate;

    @Override
    public void write(WriteContext context, Object value) throws IOException {
        // A value that is not an Iterable throws ClassCastException here.
        writeAll(context, (Iterable) value);
    }

    public IterableWriter(ValueWriter delegate) {
        this.delegate = delegate;
    }

    public void writeAll(WriteContext context, Iterable values) throws IOException {
        // A null iterable writes nothing.
        if (values != null) {
            for (Object value : values) {
                this.delegate.write(context, value);
            }
        }
    }
}
