/*
 * Callable that loads the stored credentials for one account name from the auth repository's
 * sign-in data. When nothing is stored for that name, it throws IllegalStateException instead of
 * returning null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SessionLoader implements Callable<Credentials> {
    public final KloudlessAuthRepository authManager;
    public final String accountName;

    @Override
    public final Credentials call() {
        Credentials session = KloudlessAuthRepository.getSignInDataRepository(this.authManager).load(this.accountName);
        if (session != null) {
            return session;
        }
        throw new IllegalStateException("Not signed in");
    }

    public SessionLoader(KloudlessAuthRepository kloudlessAuthRepository, String accountName) {
        this.authManager = kloudlessAuthRepository;
        this.accountName = accountName;
    }
}
