/*
 * Contract for a named component that accepts a ListenerCallback through setListener.
 */
package unnamed;

public interface Listener {
    String getName();

    void setListener(ListenerCallback n);
}
