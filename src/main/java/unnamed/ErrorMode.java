/*
 * Chooses how long an operator over sequential inner sources holds back an error before reporting
 * it.
 */
package unnamed;

/**
 * When an operator that runs inner sources one after another passes an error on: at once, at the
 * end of the current inner source, or after all of them.
 */
public enum ErrorMode {
    IMMEDIATE,
    BOUNDARY,
    END
}
