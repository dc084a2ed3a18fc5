/*
 * Gson-mapped record of three optional strings, read from the JSON keys scope, account_id and
 * client_id. It has value equality, a matching hash code and a readable toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class VerifyData {
    @SerializedName("scope")
    public String scope;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("client_id")
    public String clientId;

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getScope() {
        return this.scope;
    }

    /**
     * Equal only to another VerifyData whose three fields are pairwise equal, with null matching
     * null.
     */
    @Override
    public boolean equals(Object anotherObj) {
        if (this == anotherObj) {
            return true;
        } else if (anotherObj instanceof VerifyData) {
            VerifyData other = (VerifyData) anotherObj;
            if (Intrinsics.areEqual(this.scope, other.scope) &&
                    Intrinsics.areEqual(this.accountId, other.accountId) &&
                    Intrinsics.areEqual(this.clientId, other.clientId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        String value = this.scope;
        int clientHash = 0;
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = this.accountId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        String client = this.clientId;
        if (client != null) {
            clientHash = client.hashCode();
        }
        return result + clientHash;
    }

    @Override
    public String toString() {
        // Produces output such as VerifyData(scope=read, accountId=null, clientId=app).
        return "VerifyData(scope=" + this.scope + ", accountId=" + this.accountId + ", clientId=" + this.clientId + ")";
    }
}
