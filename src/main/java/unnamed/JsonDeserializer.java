/*
 * Turns a JSON string into a Balance using the parser taken from the given TokenStorage; the
 * Object overload casts its argument to String and delegates.
 */
package unnamed;

public final class JsonDeserializer<T, R> implements ThrowingFunction {
    public final TokenStorage gsonProvider;

    public final Balance apply(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return TokenStorage.access$getGson$p(this.gsonProvider).fromJson(it, Balance.class);
    }

    @Override
    public Object apply(Object o) {
        return apply((String) o);
    }

    public JsonDeserializer(TokenStorage service) {
        this.gsonProvider = service;
    }
}
