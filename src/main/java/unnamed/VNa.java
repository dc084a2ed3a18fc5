/*
 * Shrunk member-injector contract whose Serializer hook onResult simply forwards to do__2 with the
 * same instance and scope.
 */
package unnamed;

/**
 * A member injector in its shrunk form: do__2 sets the injected fields of the instance from the
 * scope. It is a {@link Serializer}, so the scopes use it like any other member injector.
 */
public interface VNa<T> extends Serializer<T> {
    void do__2(T instance, WNa scope);

    @Override
    default void onResult(T result, ServiceScope scope) {
        do__2(result, scope);
    }
}
