/*
 * A value holder for a list of user licenses, whose equality, hash and text are all derived from
 * that list.
 */
package unnamed;

import java.util.List;

public final class UserLicenses {
    public final List<UserLicense> licenses;

    public UserLicenses(List<UserLicense> licenses) {
        jBa.byte_(licenses, "licenses");
        this.licenses = licenses;
    }

    public final List<UserLicense> getLicenses() {
        return this.licenses;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserLicenses) {
                UserLicenses other = (UserLicenses) o;
                // Two different holders are equal when jBa.throw_ accepts their lists; the same
                // instance is equal at once.
                if (jBa.throw_(this.licenses, other.licenses)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List licenses = this.licenses;
        // A null list hashes to 0.
        return licenses != null ? licenses.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserLicenses(licenses=" + this.licenses + ")";
    }
}
