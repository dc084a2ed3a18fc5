/*
 * Holds only the Page enum, whose declaration order also fixes each page's ordinal.
 */
package unnamed;

/**
 * The first-run consent flow: its pages, in the order the onboarding shows them.
 */
public final class Consent {
    public enum Page {
        DIGITIZE, CROSSPLATFORM, ANALYTICS, ANALYTICS_ACCEPTED
    }
}
