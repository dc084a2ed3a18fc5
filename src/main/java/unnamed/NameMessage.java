/*
 * Holds only the text to show, unchanged from the constructor.
 */
package unnamed;

/**
 * Router command: show a message to the user.
 */
public class NameMessage implements EmptyMarker {
    public final String message;

    public NameMessage(String message) {
        this.message = message;
    }
}
