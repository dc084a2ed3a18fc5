/*
 * Holds the destination screen's key and the data passed along with it, both fixed at
 * construction.
 */
package unnamed;

/**
 * Router command: replace the current screen by the screen of the key with its data.
 */
public class PayloadMessage implements EmptyMarker {
    public final String screenKey;
    public final Object data;

    public PayloadMessage(String screenKey, Object data) {
        this.screenKey = screenKey;
        this.data = data;
    }
}
