/*
 * Gson-mapped token response: the SerializedName annotations bind the snake_case JSON keys to the
 * fields. equals and hashCode cover all five fields, allowing nulls in the string fields, and
 * toString lists them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TokenResponse {
   @SerializedName("access_token")
	public String accessToken;
   @SerializedName("token_type")
	public String tokenType;
   /**
    * A long, so a response without this key leaves it at 0.
    */
   @SerializedName("expires_in")
	public long expiresIn;
   @SerializedName("refresh_token")
	public String refreshToken;
   @SerializedName("scope")
	public String scope;

   public final String getAccessToken() {
      return this.accessToken;
   }

   public final long getExpiresIn() {
      return this.expiresIn;
   }

   public final String getRefreshToken() {
      return this.refreshToken;
   }

   public final String getScope() {
      return this.scope;
   }

   public final String getTokenType() {
      return this.tokenType;
   }

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof TokenResponse) {
				TokenResponse that = (TokenResponse)other;
				// String fields are compared null-safely through areEqual, and expiresIn is
				// compared by value.
				if (Intrinsics.areEqual(this.accessToken, that.accessToken) && Intrinsics.areEqual(this.tokenType, that.tokenType) && this.expiresIn == that.expiresIn && Intrinsics.areEqual(this.refreshToken, that.refreshToken) && Intrinsics.areEqual(this.scope, that.scope)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		int scopeHash = 0;
		String value = this.accessToken;
		// The first hash is multiplied by 31 here, so the full result is (((a * 31 + t) * 31 + e)
		// * 31 + r) * 31 + s.
		int accessTokenHash = (value != null ? value.hashCode() : 0) * 31;
		value = this.tokenType;
		int tokenTypeHash = value != null ? value.hashCode() : 0;
		long expires = this.expiresIn;
		// Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode does;
		// for example, 3600 stays 3600.
		int expiresHash = (int)(expires ^ expires >>> 32);
		value = this.refreshToken;
		int refreshTokenHash = value != null ? value.hashCode() : 0;
		value = this.scope;
		if (value != null) {
			scopeHash = value.hashCode();
		}

		return (((accessTokenHash + tokenTypeHash) * 31 + expiresHash) * 31 + refreshTokenHash) * 31 + scopeHash;
	}

	public String toString() {
		// Prints under the name FrolTokenResponse, which differs from the class name.
		return "FrolTokenResponse(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", refreshToken=" + this.refreshToken + ", scope=" + this.scope + ")";
	}
}
