/*
 * Gson-mapped license record: each field is filled from the JSON key named in its SerializedName
 * annotation. Getters expose six of the fields; downloadUri and licenseActivations have none.
 * toString, hashCode and equals cover all eight fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FrolLicense {

    @SerializedName("billingProductType")
    public String billingProductType;
    @SerializedName("downloadUri")
    public String downloadUri;
    @SerializedName("expiredOn")
    public String expiredOn;
    @SerializedName("id")
    public String id;
    @SerializedName("isBlocked")
    public boolean isBlocked;
    /**
     * Declared as a list of Object, so Gson picks each element's shape from the JSON. In the shown
     * code it is read only by toString, hashCode and equals.
     */
    @SerializedName("licenseActivations")
    public List<Object> licenseActivations;
    @SerializedName("productName")
    public String productName;
    @SerializedName("serialNumber")
    public String serialNumber;

    public final String getBillingProductType() {
        return this.billingProductType;
    }

    public final String getExpiredOn() {
        return this.expiredOn;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final boolean isBlocked() {
        return this.isBlocked;
    }

    @Override
    public String toString() {
        // Prints every field, including downloadUri and licenseActivations, in the same order that
        // hashCode and equals use.
        return "FrolLicense(id=" + this.id + ", billingProductType=" + this.billingProductType + ", productName=" + this.productName + ", downloadUri=" + this.downloadUri + ", serialNumber=" + this.serialNumber + ", expiredOn=" + this.expiredOn + ", isBlocked=" + this.isBlocked + ", licenseActivations=" + this.licenseActivations + ")";
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        // Chains a multiplier of 31 in the order id, billingProductType, productName, downloadUri,
        // serialNumber, expiredOn, isBlocked, licenseActivations. A null field adds 0 and
        // isBlocked adds 1 or 0. For example, with only isBlocked true and every other field null,
        // the chain stays 0 until (0+1)*31 = 31, and the null list adds 0, giving 31.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String billingProductType = this.billingProductType;
        int hashCode2 = ((hashCode + (billingProductType != null ? billingProductType.hashCode() : 0)) * 31) + (this.productName != null ? this.productName.hashCode() : 0);
        String downloadUri = this.downloadUri;
        int hashCode3 = (hashCode2 * 31) + (downloadUri != null ? downloadUri.hashCode() : 0);
        String serialNumber = this.serialNumber;
        int hashCode4 = ((((hashCode3 * 31) + (serialNumber != null ? serialNumber.hashCode() : 0)) * 31) + (this.expiredOn != null ? this.expiredOn.hashCode() : 0)) * 31;
        boolean z = this.isBlocked;
        int i2 = (hashCode4 + (z ? 1 : 0)) * 31;
        List<Object> list = this.licenseActivations;
        if (list != null) {
            i = list.hashCode();
        }
        return i2 + i;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise only another FrolLicense with all eight fields
        // equal matches, and Intrinsics.areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof FrolLicense) {
                FrolLicense frolLicense = (FrolLicense) other;
                if (Intrinsics.areEqual(this.id, frolLicense.id) && Intrinsics.areEqual(this.billingProductType, frolLicense.billingProductType) && Intrinsics.areEqual(this.productName, frolLicense.productName) && Intrinsics.areEqual(this.downloadUri, frolLicense.downloadUri) && Intrinsics.areEqual(this.serialNumber, frolLicense.serialNumber) && Intrinsics.areEqual(this.expiredOn, frolLicense.expiredOn) && this.isBlocked == frolLicense.isBlocked && Intrinsics.areEqual(this.licenseActivations, frolLicense.licenseActivations)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
