package unnamed;

/**
 * PreferenceStore's route for each sign-in status: signed in, the export data; else the sign-in
 * screen, which goes on to it.
 */
public final class SignInStateConsumer<T> implements Consumer<Boolean> {

    public final PreferenceStore store;

    @Override
    public final void accept (Boolean isSignedIn) {
        // Unboxing means a null status throws instead of taking either branch.
        if (isSignedIn) {
            PreferenceStore.access$getRouter$p(this.store).replaceScreen("SALESFORCE_EXPORT_DATA");
        } else {
            // The export data screen is the sign-in screen's argument: where it goes on to.
            PreferenceStore.access$getRouter$p(this.store).replaceScreen("SALESFORCE_PRE_SIGN_IN", "SALESFORCE_EXPORT_DATA");
        }

    }

    public SignInStateConsumer(PreferenceStore store) {
        this.store = store;
    }
}
