/*
 * Immutable value type for the balance: five final fields, a mask-driven copy, and value equality
 * over all five. equals, hashCode and toString cover every field, so two balances read at
 * different times compare equal whenever all their parts match; BalanceSaver relies on that to
 * skip rewrites. Only expirationDate is handled as possibly null in equals, hashCode and toString.
 */
package unnamed;

import java.util.List;

/**
 * The user's balance as the app keeps it: active packages, trial and page counts, and the time
 * until which it holds (the account server's expiration date, later moved on by the cache
 * duration; null when it has none).
 */
public final class Balance {
    /**
     * Compared by List.equals, so the same names in the same order are equal; a different order is
     * not.
     */
    public final List<String> activePackages;
    public final boolean isTrialPackageAllowed;
    public final int totalAvailablePagesCount;
    public final int totalEverPurchasedPagesCount;
    /**
     * May be null; equals, hashCode and toString all allow for it.
     */
    public final LocalDateTime2 expirationDate;

    public Balance(List<String> activePackages, boolean isTrialPackageAllowed, int totalAvailablePagesCount,
                   int totalEverPurchasedPagesCount, LocalDateTime2 expirationDate) {
        Intrinsics.checkNotNullParameter(activePackages, "activePackages");
        this.activePackages = activePackages;
        this.isTrialPackageAllowed = isTrialPackageAllowed;
        this.totalAvailablePagesCount = totalAvailablePagesCount;
        this.totalEverPurchasedPagesCount = totalEverPurchasedPagesCount;
        this.expirationDate = expirationDate;
    }

    /**
     * A copy in which each field whose bit is set in the mask (1, 2, 4, 8, 16 in field order) keeps
     * this balance's value and each other field takes the given one.
     */
    public static Balance copy$default(Balance balance, List<String> activePackages, boolean isTrialPackageAllowed,
                                       int totalAvailablePagesCount, int totalEverPurchasedPagesCount,
                                       LocalDateTime2 expirationDate, int mask, Object marker) {
        // Example: mask 15 (1+2+4+8) keeps the first four fields of balance and takes the given
        // expirationDate, so passing null clears the date; mask 0 takes every given value, and
        // mask 31 returns an equal copy.
        return new Balance((mask & 1) != 0 ? balance.activePackages : activePackages,
                (mask & 2) != 0 ? balance.isTrialPackageAllowed : isTrialPackageAllowed,
                (mask & 4) != 0 ? balance.totalAvailablePagesCount : totalAvailablePagesCount,
                (mask & 8) != 0 ? balance.totalEverPurchasedPagesCount : totalEverPurchasedPagesCount,
                (mask & 16) != 0 ? balance.expirationDate : expirationDate);
    }

    public boolean isTrialPackageAllowed() {
        return isTrialPackageAllowed;
    }

    public LocalDateTime2 getExpirationDate() {
        return expirationDate;
    }

    /** The same date as {@link #getExpirationDate()}, under the name the cache code reads it by. */
    public LocalDateTime2 getTimestamp() {
        return expirationDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Balance)) {
            return false;
        }
        Balance b = (Balance) other;
        // Every field takes part, the date through Intrinsics.areEqual, so changing only the
        // expiry still makes two balances differ.
        return activePackages.equals(b.activePackages) && isTrialPackageAllowed == b.isTrialPackageAllowed
                && totalAvailablePagesCount == b.totalAvailablePagesCount
                && totalEverPurchasedPagesCount == b.totalEverPurchasedPagesCount
                && Intrinsics.areEqual(expirationDate, b.expirationDate);
    }

    @Override
    public int hashCode() {
        int result = activePackages.hashCode();
        // The trial flag counts as 1 or 0 in the hash; a null date counts as 0, so a missing date
        // never throws here.
        result = 31 * result + (isTrialPackageAllowed ? 1 : 0);
        result = 31 * result + totalAvailablePagesCount;
        result = 31 * result + totalEverPurchasedPagesCount;
        return 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Balance(activePackages=" + activePackages + ", isTrialPackageAllowed=" + isTrialPackageAllowed
                + ", totalAvailablePagesCount=" + totalAvailablePagesCount + ", totalEverPurchasedPagesCount="
                + totalEverPurchasedPagesCount + ", expirationDate=" + expirationDate + ")";
    }
}
