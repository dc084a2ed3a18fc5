/*
 * The flag is volatile, so a value set on one thread is seen by readers on other threads.
 */
package unnamed;

/**
 * Keeps, for the root scope, whether the user has agreed to analytics tracking.
 */
public final class TrackingConsentHolder {
    private volatile boolean consentGiven;

    public void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }
}
