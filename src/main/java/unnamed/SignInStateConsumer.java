package unnamed;

/**
 * Updates stored preferences each time a sign-in status is emitted.
 */
public final class SignInStateConsumer<T> implements Consumer<Boolean> {

    public final PreferenceStore store;

    @Override
    public final void accept (Boolean isSignedIn) {
        // Unboxing means a null status throws instead of taking either branch.
        if (isSignedIn) {
            PreferenceStore.edit(this.store).remove("SALESFORCE_EXPORT_DATA");
        } else {
            // Stores the export key name as the value of the pre-sign-in key.
            PreferenceStore.edit(this.store).putString("SALESFORCE_PRE_SIGN_IN", "SALESFORCE_EXPORT_DATA");
        }

    }

    public SignInStateConsumer(PreferenceStore store) {
        this.store = store;
    }
}
