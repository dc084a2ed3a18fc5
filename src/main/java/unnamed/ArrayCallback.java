/*
 * Single-method callback that is handed an array of EmptyMarker values.
 */
package unnamed;

public interface ArrayCallback {
    void handle(EmptyMarker[] value);
}
