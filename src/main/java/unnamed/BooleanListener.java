/*
 * Callback that receives a single boolean whenever a value changes.
 */
package unnamed;

public interface BooleanListener {
    void onValueChanged(boolean value);
}
