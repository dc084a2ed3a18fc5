/*
 * ClassCastException subclass that only passes its message to the superclass.
 */
package unnamed;

public class NullCastException extends ClassCastException {
    public NullCastException(String str) {
        super(str);
    }
}
