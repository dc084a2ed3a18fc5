/*
 * An immutable record of one license: id, billing product type, product name, serial number,
 * expiry text and a blocked flag. It has value-based equality, hashing, and a toString that lists
 * every field.
 */
package unnamed;

public final class UserLicense {
  public final String id;

  public final String billingProductType;

  public final String productName;

  public final String serialNumber;

  public final String expiredOn;

  public final boolean isBlocked;

  public UserLicense(String id, String billingProductType, String productName, String serialNumber, String expiredOn, boolean isBlocked) {
    // All five strings must be non-null; isBlocked is a primitive and needs no check.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(billingProductType, "billingProductType");
    Intrinsics.checkParameterIsNotNull(productName, "productName");
    Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
    Intrinsics.checkParameterIsNotNull(expiredOn, "expiredOn");
    this.id = id;
    this.billingProductType = billingProductType;
    this.productName = productName;
    this.serialNumber = serialNumber;
    this.expiredOn = expiredOn;
    this.isBlocked = isBlocked;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      // Two licenses are equal only when all six fields match. expiredOn is compared as exact
      // text, not as a parsed date.
      if (other instanceof UserLicense) {
        UserLicense license = (UserLicense)other;
        if (!Intrinsics.areEqual(this.id, license.id) || !Intrinsics.areEqual(this.billingProductType, license.billingProductType) ||
            !Intrinsics.areEqual(this.productName, license.productName) || !Intrinsics.areEqual(this.serialNumber, license.serialNumber) ||
            !Intrinsics.areEqual(this.expiredOn, license.expiredOn) || this.isBlocked != license.isBlocked)
          return false;
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 31 and adding the field's hash,
    // with isBlocked counting as 1 or 0, and int overflow wraps. Example: an id hash of 1, every
    // other string hash 0 and isBlocked false give 31^5 = 28629151. Equal licenses always get
    // equal hashes, because equals compares the same six fields.
    int hashCode = this.id != null ? this.id.hashCode() : 0;
    int result = hashCode * 31 + (this.billingProductType != null ? this.billingProductType.hashCode() : 0);
    result = result * 31 + (this.productName != null ? this.productName.hashCode() : 0);
    result = result * 31 + (this.serialNumber != null ? this.serialNumber.hashCode() : 0);
    result = result * 31 + (this.expiredOn != null ? this.expiredOn.hashCode() : 0);
    return result * 31 + (isBlocked ? 1 : 0);
  }

  @Override
  public String toString() {
    // Fields are printed in declaration order, each as name=value.
    String text = "UserLicense(id=" + this.id + ", billingProductType=" + this.billingProductType + ", productName=" + this.productName +
        ", serialNumber=" + this.serialNumber + ", expiredOn=" + this.expiredOn + ", isBlocked=" + this.isBlocked + ")";
    return text;
  }
}
