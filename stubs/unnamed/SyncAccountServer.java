/*
 * Stand-in for the cloud account server's e-mail sign-in, registration and password change that
 * the sign-in dialogs (AuthDialog, RegistrationDialog, ChangePasswordDialog) call; the sign-in
 * service is not rebuilt here. No account server answers on this machine, so each call ends in an
 * error, as the OAuth sign-in does when nothing answers its URL.
 */
package unnamed;

import java.io.IOException;

public final class SyncAccountServer {

    /** The sync token of the signed-in account. */
    public static Single<String> signIn(String email, String password) {
        return unavailable();
    }

    public static Single<String> register(String email, String password) {
        return unavailable();
    }

    public static Single<String> changePassword(String token, String email, String newPassword) {
        return unavailable();
    }

    private static Single<String> unavailable() {
        return Single.error(new IOException("No cloud account server answers on this machine"));
    }
}
