/*
 * Holds one mutable int, starting at zero, that can be serialized and prints as its value.
 */
package unnamed;

import java.io.Serializable;

public final class IntBox implements Serializable {
    public int value;

    public IntBox() {
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
