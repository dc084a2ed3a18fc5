/*
 * Gson model for a response with a statistics object and a list of licenses, read from the JSON
 * keys "Statistics" and "Licenses". Equality, hashing and the text form use both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LicensesResponse {

    @SerializedName("Statistics")
    public LicenseStatistics statistics;

    @SerializedName("Licenses")
    public List<FrolLicense> licenses;

    public final List<FrolLicense> getLicenses() {
        return this.licenses;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LicensesResponse) {
                LicensesResponse licensesResponse = (LicensesResponse) other;
                // Fields are compared through jBa.throw_, statistics first, and both must pass.
                if (jBa.throw_(this.statistics, licensesResponse.statistics) && jBa.throw_(this.licenses, licensesResponse.licenses)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LicenseStatistics licenseStatistics = this.statistics;
        // Null fields count as 0. A null statistics and an empty license list give 0*31 + 1 = 1,
        // since an empty List hashes to 1.
        int hashCode = (licenseStatistics != null ? licenseStatistics.hashCode() : 0) * 31;
        List<FrolLicense> list = this.licenses;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FrolLicenses(statistics=" + this.statistics + ", licenses=" + this.licenses + ")";
    }
}
