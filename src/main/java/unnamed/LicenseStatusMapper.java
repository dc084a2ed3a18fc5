/*
 * Singleton function that turns a user's licenses into a LicenseResult.
 */
package unnamed;

/**
 * Maps user licenses to a {@link UserInteractor.LicenseResult}.
 */
public final class LicenseStatusMapper<T, R> implements ThrowingFunction<UserLicenses, UserInteractor.LicenseResult> {
    public static final LicenseStatusMapper INSTANCE = new LicenseStatusMapper<>();

    @Override
    public final UserInteractor.LicenseResult apply(UserLicenses userLicenses) {
        Intrinsics.checkNotNullParameter(userLicenses, "licenses");
        // An empty license list maps to LicensesLoading and any non-empty list to LicensesLoaded;
        // for example, one license gives LicensesLoaded.
        return userLicenses.getLicenses().isEmpty() ? UserInteractor.LicenseResult.LicensesLoading.INSTANCE : UserInteractor.LicenseResult.LicensesLoaded.INSTANCE;
    }
}
