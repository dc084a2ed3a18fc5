/*
 * Receives a result together with its service scope. Both default methods forward to onResult with
 * the same arguments.
 */
package unnamed;

public interface Serializer<T> {

    void onResult(final T result, final ServiceScope scope);

    default void injectMembers(T result, ServiceScope scope) {
        onResult(result, scope);
    }

    default void inject(T result, ServiceScope scope) {
        onResult(result, scope);
    }
}
