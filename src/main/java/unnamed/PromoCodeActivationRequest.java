/*
 * Gson request body carrying one promo code, serialized under the JSON key "code". Equality and
 * the hash code depend on that value alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PromoCodeActivationRequest {
  @SerializedName("code")
  public final String code;

  @Override
  public boolean equals(Object other) {
    if (this != other && (!(other instanceof PromoCodeActivationRequest) || !Checks.areEqual(code, ((PromoCodeActivationRequest)other).code))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String code = this.code;
    return code != null ? code.hashCode() : 0;
  }

  @Override
  public String toString() {
    // The label uses the constructor parameter's name, responseCode, while the field and JSON key
    // are code.
    return "PromoCodeActivationRequest(responseCode=" + code + ")";
  }

  public PromoCodeActivationRequest(String responseCode) {
    Checks.checkNotNullParameter(responseCode, "responseCode");
    this.code = responseCode;
  }
}
