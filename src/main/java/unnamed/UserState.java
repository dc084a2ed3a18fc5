/*
 * Immutable pair read by the settings screen: the outcome of the last user check together with one
 * boolean flag, both set once in the constructor.
 */
package unnamed;

/**
 * What the settings screen shows of the account: the last user check and whether the user is
 * signed in.
 */
public final class UserState {
    public final UserInteractor.CheckUserResult result;
    public final boolean flashEnabled;

    public UserState(UserInteractor.CheckUserResult result, boolean flashEnabled) {
        // A null result is rejected here, so getResult never returns null.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.flashEnabled = flashEnabled;
    }

    public final UserInteractor.CheckUserResult getResult() {
        return this.result;
    }

    /**
     * True while the user is signed in.
     */
    public final boolean isFlashEnabled() {
        return this.flashEnabled;
    }
}
