/*
 * Immutable value holding a client id and an auth scope, both required to be non-null at
 * construction. Equality, hash and text are all built from these two fields.
 */
package unnamed;

public final class LoginData {
    public final String clientId;
    public final AuthScope scope;

    public LoginData(String clientId, AuthScope scope) {
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        this.clientId = clientId;
        this.scope = scope;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final AuthScope getScope() {
        return this.scope;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoginData)) {
                return false;
            }
            LoginData loginData = (LoginData) obj;
            // Two instances are equal only when both the client id and the scope are equal.
            if (!(Intrinsics.areEqual(this.clientId, loginData.clientId) && Intrinsics.areEqual(this.scope, loginData.scope))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.clientId;
        int i = 0;
        // The hash is 31 times the client id's hash plus the scope's hash, consistent with equals.
        // For example, client id "a" (hash 97) gives 3007 plus the scope hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        AuthScope authScope = this.scope;
        if (authScope != null) {
            i = authScope.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "LoginData(clientId=" + this.clientId + ", scope=" + this.scope + ")";
    }
}
