/*
 * Pairs a payload with its declared class. Both getters return final fields set once in the
 * constructor.
 */
package unnamed;

/**
 * An event posted on the components' EventBus: its type, by which subscribers are found, and its
 * payload.
 */
public class CallbackResult<T> {
    public final Class<T> type;
    public final T payload;

    public CallbackResult(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> getEventType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
