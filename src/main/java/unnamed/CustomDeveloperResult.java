/*
 * Wraps one purchase token as an immutable value; toString shows the token in full.
 */
package unnamed;

/**
 * A developer request that the billing service carried out: the consumed purchase's token.
 */
public final class CustomDeveloperResult {
    public final String token;

    public CustomDeveloperResult(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "CustomDeveloperResult(token=" + token + ")";
    }
}
