/*
 * Declares counter operations, increment, read and reset, plus a setter and getter for one long
 * time value.
 */
package unnamed;

/**
 * The promo code attempt counter and the time the attempt block started.
 */
public interface PromoCodeStorageApi {
    void incrementAttemptCounter();

    int getAttemptCounter();

    void resetAttemptCounter();

    void setPromoCodeTime(long time);

    long getPromoCodeTime();
}
