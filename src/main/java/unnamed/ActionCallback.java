/*
 * Callback for two kinds of change: a new start/end range or a new text value.
 */
package unnamed;

public interface ActionCallback {
    void onRangeChanged(int start ,int end);
    void onTextChanged(String value);
}
