/*
 * Maps a Credentials value to a Single that creates a CRM object through the repository. It passes
 * a bearer token built from the credentials, the account id, and the object type and JSON payload
 * captured at construction. The Object overload casts to Credentials, so any other argument type
 * throws ClassCastException.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class CrmCreateFunction<T, R> implements ThrowingFunction {
    public final KloudlessAuthRepository this$0;
    public final String $objectType;
    public final JsonElement $payload;

    @Override
    public Object apply(Object o) {
        return apply((Credentials) o);
    }

    public final Single<JsonElement> apply(Credentials data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return KloudlessAuthRepository.getRepository(this.this$0).createCrmObjectSingle(
                KloudlessAuthRepository.bearerToken(this.this$0, data.getBearerToken()),
                data.getAccountId(),
                this.$objectType,
                this.$payload
        );
    }

    public CrmCreateFunction(KloudlessAuthRepository repository, String objectType, JsonElement payload) {
        this.this$0 = repository;
        this.$objectType = objectType;
        this.$payload = payload;
    }
}
