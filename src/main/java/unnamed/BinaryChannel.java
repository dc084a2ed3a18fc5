/*
 * Contract for sending raw byte arrays and receiving incoming ones through a listener callback.
 */
package unnamed;

public interface BinaryChannel {

    void send(byte[] data);

    void setListener(Listener listener);

    interface Listener {

        void onData(byte[] data);
    }
}
