/*
 * Holds the account value that Gson reads from the JSON key "account".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AccountDto {
    @SerializedName("account")
    public String account;

    public final String getAccount() {
        return this.account;
    }
}
