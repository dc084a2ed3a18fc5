/*
 * apply rejects null json and decodes it with the storage's Gson through the static
 * access$getGson$p accessor. JSON that does not match FrolUser surfaces as Gson's exception.
 */
package unnamed;

/**
 * Turns the stored "USER" JSON back into the signed-in user.
 */
public final class UserParser<T, R> implements ThrowingFunction<String, FrolUser> {
    public final TokenStorage storage;

    public UserParser(TokenStorage storage) {
        this.storage = storage;
    }

    @Override
    public final FrolUser apply(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return TokenStorage.access$getGson$p(this.storage).fromJson(json, FrolUser.class);
    }
}
