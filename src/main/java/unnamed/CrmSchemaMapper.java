/*
 * Rx mapping function that turns Credentials into a Single request for the named schema. The
 * untyped apply casts its input to Credentials and delegates to the typed apply. That method
 * builds a bearer value from the credentials' token and passes it, with the account id and
 * schemaName, to the repository's schema call.
 */
package unnamed;

import com.google.gson.JsonElement;

/**
 * Maps [Credentials] to a crm schema request
 */
public final class CrmSchemaMapper<T, R> implements ThrowingFunction {
    public final KloudlessAuthRepository crmService;
    public final String schemaName;

    public CrmSchemaMapper(KloudlessAuthRepository crmUploaderService, String str) {
        crmService = crmUploaderService;
        schemaName = str;
    }

    @Override
    public Object apply(Object obj) {
        // A non-Credentials input throws ClassCastException here.
        return apply((Credentials) obj);
    }

    public final Single<JsonElement> apply(Credentials data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return KloudlessAuthRepository.getRepository(crmService).getCrmSchemaSingle(KloudlessAuthRepository.bearerToken(crmService, data.getBearerToken()), data.getAccountId(), schemaName);
    }
}
