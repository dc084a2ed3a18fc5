/*
 * Reports whether the installed version code is higher than the code saved by the previous check,
 * and saves the current code on every call.
 */
package unnamed;

public final class InstallUpdateChecker implements UpdateCheck {
    public final InstallInfo installInfo;
    public final PreferencesFactory installPreferences;

    @Override
    public boolean isUpdated() {
        int lastVersion = installPreferences.getLastSavedVersionCode();
        int currentVersion = installInfo.getVersionCode();
        // Saving before returning makes the check one-shot. With saved 41 and current 42, the
        // first call returns true and stores 42, and the next call returns false. A lower current
        // code returns false and is still stored.
        installPreferences.setLastSavedVersionCode(currentVersion);
        return currentVersion > lastVersion;
    }

    public InstallUpdateChecker(PreferencesFactory installPreferences, InstallInfo installInfo) {
        Intrinsics.checkParameterIsNotNull(installPreferences, "installPreferences");
        Intrinsics.checkParameterIsNotNull(installInfo, "installInfo");
        this.installPreferences = installPreferences;
        this.installInfo = installInfo;
    }
}
