/*
 * Maps a licence result to a flag.
 */
package unnamed;

/**
 * Whether the user is a corporate user: the user's licences have loaded with at least one licence.
 */
public final class CorpUserMapper<T, R> implements ThrowingFunction<UserInteractor.LicenseResult, Boolean> {
    public static final CorpUserMapper INSTANCE = new CorpUserMapper<>();

    @Override
    public final Boolean apply(UserInteractor.LicenseResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        // Only LicensesLoaded counts as corporate. Every other result variant gives false.
        return result instanceof UserInteractor.LicenseResult.LicensesLoaded;
    }
}
