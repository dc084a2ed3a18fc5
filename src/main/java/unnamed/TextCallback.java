/*
 * Receives text events; onTextSelected also says whether the text is now selected.
 */
package unnamed;

public interface TextCallback {

    void onTextSelected(String text, boolean isSelected);

    void onTextSubmitted(String text);

    void onTextCleared(String text);

    void onTextEntered(String text);

}
