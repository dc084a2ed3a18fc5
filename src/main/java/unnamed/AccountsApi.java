/*
 * A holder for the nested exception type; it has no members of its own.
 */
package unnamed;

/**
 * The account server's answers that the sync tells apart.
 */
public final class AccountsApi {
    /** The account's token was refused. */
    public static final class UnauthorizedException extends RuntimeException {
        public UnauthorizedException(String message) {
            super(message);
        }
    }
}
