/*
 * Stateless function returning the username held in the given credentials; one shared instance
 * serves every caller.
 */
package unnamed;

/**
 * Maps the stored sign-in data of a service to the account's username.
 */
public final class UsernameMapper<T, R> implements ThrowingFunction<Credentials, String> {
    public static final UsernameMapper INSTANCE = new UsernameMapper<>();

    @Override
    public final String apply(Credentials it) {
        // Null credentials fail here before any lookup.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getUsername();
    }
}
