/*
 * Wraps one UserBalance with value equality on it; the no-argument constructor fills it with a
 * default balance.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the user balance under the "userBalance" JSON key.
 */
public final class UserBalance2 {
    
    @SerializedName("userBalance")
    public final UserBalance userBalance;
    
    public final UserBalance getUserBalance() {
        return userBalance;
    }
    
    public UserBalance2(UserBalance userBalance) {
        Intrinsics.byte_(userBalance, "userBalance");
        this.userBalance = userBalance;
    }
    
    // Bit 0 of the mask selects a default balance instead of the given one.
    public UserBalance2(UserBalance userBalance, int mask, DefaultConstructorMarker marker) {
        // Mask 1 gives 1 & 1 = 1, so the default is used; mask 2 gives 2 & 1 = 0, so the given
        // balance is kept.
        this((mask & 1) != 0 ? new UserBalance(null, false, 0, 0, null, 31, null) : userBalance);
    }
    
    public UserBalance2() {
        // Mask 1 replaces the null argument with a newly built default, so this constructor never
        // stores null.
        this((UserBalance) null, 1, (DefaultConstructorMarker) null);
    }
    
    @Override
    public String toString() {
        return "FrolBalance(userBalance=" + this.userBalance + ")";
    }
    
    @Override
    public int hashCode() {
        UserBalance balance = this.userBalance;
        // A null balance hashes to 0.
        return balance != null ? balance.hashCode() : 0;
    }
    
    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another UserBalance2 whose balance
        // matches through Intrinsics.throw_ is equal.
        if (this != other) {
            if (other instanceof UserBalance2) {
                UserBalance2 that = (UserBalance2) other;
                if (Intrinsics.throw_(this.userBalance, that.userBalance)) {
                    return true;
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
}
