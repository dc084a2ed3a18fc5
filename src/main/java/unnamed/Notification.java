/*
 * Holds one stream signal in the single value field: createOnNext stores the item and
 * createOnError the Throwable, each rejecting null before the private constructor runs.
 */
package unnamed;

/**
 * An item or an error of a stream, held as a value.
 */
public final class Notification<T> {
    public final Object value;

    private Notification(Object value) {
        this.value = value;
    }

    public static <T> Notification<T> createOnNext(T value) {
        ObjectHelper.requireNonNull(value, "value is null");
        return new Notification<T>(value);
    }

    public static <T> Notification<T> createOnError(Throwable error) {
        ObjectHelper.requireNonNull(error, "error is null");
        return new Notification<T>(error);
    }
}
