/*
 * Saves a signed-in user as a Completable action. It updates the login history and the current
 * login in the token storage's secure preferences, then writes the user as JSON under "USER" in
 * the given preferences and commits synchronously. The emitter completes when the commit succeeds
 * and gets an error otherwise, in each case only if it is not yet disposed.
 */
package unnamed;

import android.content.SharedPreferences;

public final class UserSessionSaver implements ThrowingConsumer {
    public final SharedPreferences preferences;
    public final TokenStorage sessionStore;
    public final FrolUser user;

    public UserSessionSaver(SharedPreferences sharedPreferences, TokenStorage currentSessionStore, FrolUser user) {
        this.preferences = sharedPreferences;
        this.sessionStore = currentSessionStore;
        this.user = user;
    }

    @Override
    public final void accept(CompletableEmitter completableEmitter) {
        Intrinsics.checkParameterIsNotNull(completableEmitter, "emitter");
        try {
            SharedPreferences.Editor editorEdit = this.preferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(editorEdit, "editor");
            String currentLogin = TokenStorage.access$getSecurePreferences$p(this.sessionStore).getLogin();
            // The history is rebuilt only when the stored login differs from the user's email, so
            // signing in again as the same user leaves it unchanged.
            if (!Intrinsics.areEqual(currentLogin, this.user.getEmail())) {
                // Rebuild the stored ";"-separated login history
                Sequence logins = SequenceOps.filter(SequenceOps.plus(StreamUtils.asSequence(StringsKt.split$default(TokenStorage.access$getSecurePreferences$p(this.sessionStore).getPreviousLogin(), new String[]{";"}, false, 0, 6, null)), currentLogin), IsNotBlankFunction.INSTANCE);
                Object lastLogin;
                try {
                    // If taking the last element throws, for instance when no non-blank entry
                    // remains, the failure result makes latestLogin an empty string.
                    lastLogin = (String) SequenceOps.last(logins);
                    ResultHolder.wrap(lastLogin);
                } catch (Throwable e) {
                    lastLogin = ErrorWrapper.createFailure(e);
                    ResultHolder.wrap(lastLogin);
                }
                String latestLogin = (String) (ResultHolder.isFailure(lastLogin) ? "" : lastLogin);
                // The latest login passes through ExcludeValueFunction on the distinct entries and
                // is then appended at the end; the result is joined with ";".
                String loginHistory = SequenceOps.joinToString(SequenceOps.plus(SequenceOps.filter(SequenceOps.distinct(logins), new ExcludeValueFunction(latestLogin)), latestLogin), ";", null, null, 0, null, null, 62, null);
                TokenStorage.access$setPreviousLogin(this.sessionStore, loginHistory);
            }
            // The new login is written only after the history is rebuilt, so the comparison above
            // still sees the previous login.
            TokenStorage.access$getSecurePreferences$p(this.sessionStore).putString("com.mitavik.mobile.bcr.sync.LOGIN", this.user.getEmail());
            editorEdit.putString("USER", TokenStorage.access$getGson$p(this.sessionStore).toJson(this.user));
            // commit() writes synchronously and returns false when the write fails.
            boolean committed = editorEdit.commit();
            if (!completableEmitter.isDisposed()) {
                if (committed) {
                    completableEmitter.onComplete();
                } else {
                    completableEmitter.onError(new IllegalStateException("Failed to commit changes"));
                }
            }
        } catch (Throwable th) {
            if (!completableEmitter.isDisposed()) {
                completableEmitter.onError(th);
            }
        }
    }
}
