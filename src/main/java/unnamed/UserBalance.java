/*
 * Holds a user's balance as mapped from JSON by the SerializedName keys, with value-based
 * equality, hashing and a text form. Callers can supply any subset of the five fields through the
 * mask constructor, which fills the rest with defaults.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserBalance {
    @SerializedName("activePackages")
    public final List<String> activePackages;
    @SerializedName("expirationDate")
    public final String expirationDate;
    @SerializedName("isTrialPackageAllowed")
    public final boolean isTrialPackageAllowed;
    @SerializedName("totalAvailablePagesCount")
    public final int totalAvailablePagesCount;
    @SerializedName("totalEverPurchasedPagesCount")
    public final int totalEverPurchasedPagesCount;

    public UserBalance() {
        // Mask 31, binary 11111, sets all five bits, so every field takes its default: an empty
        // list, false, 0, 0 and a null expiration.
        this(null, false, 0, 0, null, 31, null);
    }

    public final List<String> getActivePackages() {
        return this.activePackages;
    }

    public final boolean isTrialPackageAllowed() {
        return this.isTrialPackageAllowed;
    }

    public final int getTotalAvailablePagesCount() {
        return this.totalAvailablePagesCount;
    }

    public final int getTotalEverPurchasedPagesCount() {
        return this.totalEverPurchasedPagesCount;
    }

    public final String getExpirationDate() {
        return this.expirationDate;
    }

    public UserBalance(List<String> activePackages, boolean isTrialPackageAllowed, int totalAvailablePagesCount, int totalEverPurchasedPagesCount, String expirationDate) {
        // The list is required; when bit 1 is set, the mask constructor substitutes an empty list
        // instead of null.
        Intrinsics.checkNotNullParameter(activePackages, "activePackages");
        this.activePackages = activePackages;
        this.isTrialPackageAllowed = isTrialPackageAllowed;
        this.totalAvailablePagesCount = totalAvailablePagesCount;
        this.totalEverPurchasedPagesCount = totalEverPurchasedPagesCount;
        this.expirationDate = expirationDate;
    }

    public UserBalance(List list, boolean trialAllowed, int availablePages, int purchasedPages, String expiration, int mask, DefaultConstructorMarker marker) {
        // Each bit selects the default for one argument: 1 list, 2 trial flag, 4 available pages,
        // 8 purchased pages, 16 expiration. Mask 12, for example, keeps the given list, flag and
        // expiration but sets both page counts to 0.
        this((mask & 1) != 0 ? java.util.Collections.emptyList() : list, (mask & 2) != 0 ? false : trialAllowed, (mask & 4) != 0 ? 0 : availablePages, (mask & 8) != 0 ? 0 : purchasedPages, (mask & 16) != 0 ? null : expiration);
    }

    public String toString() {
        return "FrolUserBalance(activePackages=" + this.activePackages + ", isTrialPackageAllowed=" + this.isTrialPackageAllowed + ", totalAvailablePagesCount=" + this.totalAvailablePagesCount + ", totalEverPurchasedPagesCount=" + this.totalEverPurchasedPagesCount + ", expirationDate=" + this.expirationDate + ")";
    }

    public int hashCode() {
        int i = 0;
        List<String> list = this.activePackages;
        // Folds the fields in order, multiplying the running value by 31 before adding the next;
        // the flag counts as 1 or 0, and a null list or expiration as 0. With list hash h, flag
        // true, 5 and 7 pages and no expiration, the result is (((h*31+1)*31+5)*31+7)*31, wrapping
        // on int overflow.
        int hashCode = (((((((list != null ? list.hashCode() : 0) * 31) + (this.isTrialPackageAllowed ? 1 : 0)) * 31) + this.totalAvailablePagesCount) * 31) + this.totalEverPurchasedPagesCount) * 31;
        String str = this.expirationDate;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserBalance) {
                UserBalance userBalance = (UserBalance) obj;
                // All five fields must match, and the list and expiration are compared with a
                // null-tolerant equality.
                if (!Intrinsics.areEqual(this.activePackages, userBalance.activePackages) || this.isTrialPackageAllowed != userBalance.isTrialPackageAllowed || this.totalAvailablePagesCount != userBalance.totalAvailablePagesCount || this.totalEverPurchasedPagesCount != userBalance.totalEverPurchasedPagesCount || !Intrinsics.areEqual(this.expirationDate, userBalance.expirationDate)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
