/*
 * Adapts inject to the Serializer callback: onResult passes the result on and casts its
 * ServiceScope to Scope.
 */
package unnamed;

/**
 * Sets the injected fields of an instance from a scope. It is a {@link Serializer}, so the scopes
 * use it like any other member injector.
 */
public interface MemberInjector<T> extends Serializer<T> {
    void inject(T target, Scope scope);

    @Override
    default void onResult(T result, ServiceScope scope) {
        inject(result, (Scope) scope);
    }
}
