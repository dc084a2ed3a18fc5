/*
 * Lets the purchase flow record its outcome as a flag and discard the stored token; no getters are
 * declared here.
 */
package unnamed;

/**
 * Whether the last purchase flow ended in a purchase, and the saved purchase token.
 */
public interface PurchaseStateProvider {
    void setNotPurchased();

    void setPurchased();

    void clearPurchaseToken();
}
