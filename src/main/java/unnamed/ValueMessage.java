/*
 * Immutable command holding the target screen's key and the data passed to that screen; it has no
 * behaviour.
 */
package unnamed;

/**
 * Router command: open the screen of the key with its data, on top of the current one.
 */
public class ValueMessage implements EmptyMarker {
    public final String screenKey;
    public final Object data;

    public ValueMessage(String screenKey, Object data) {
        this.screenKey = screenKey;
        this.data = data;
    }
}
