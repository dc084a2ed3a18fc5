/*
 * Declares one no-argument boolean query for implementations to answer.
 */
package unnamed;

/**
 * Whether a premium period grants premium now.
 */
public interface PremiumChecker {
    boolean isPremiumActive();
}
