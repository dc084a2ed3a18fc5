/*
 * Three callbacks, one for each kind of event, that a push source drives.
 */
package unnamed;

/**
 * Takes the items and then one terminal event that a source pushes.
 */
public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
