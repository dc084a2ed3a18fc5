package unnamed;

/**
 * Session operations: writes return Completable, and current values are observed through
 * ValueSource.
 */
public interface AccountRepository {

    Completable signIn(String credentials);

    Completable signOut();

    Completable refreshSession();

    ValueSource<LocalDateTime2> observeUser();

    ValueSource<String> observeToken();

    ValueSource<String> observeRefreshToken();

    Completable clearCredentials();

    Completable updateToken(String token);
}
