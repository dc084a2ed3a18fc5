/*
 * Writes any Java array, primitive or object, by passing each element in index order to the
 * wrapped writer; nothing else is written around the elements.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public class ArrayElementWriter extends TypeWriter<Object> {
    public final TypeWriter elementWriter;

    public ArrayElementWriter(TypeWriter elementWriter) {
        this.elementWriter = elementWriter;
    }

    @Override
    public void write(ValueOutput writer, Object value) throws IOException {
        // A null array writes nothing at all, not even an empty marker.
        if (value == null) {
            return;
        }
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            elementWriter.write(writer, Array.get(value, i));
        }
    }
}
