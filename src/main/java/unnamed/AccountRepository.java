package unnamed;

/**
 * Session operations: writes return Completable, and current values are observed through
 * Maybe.
 */
public interface AccountRepository {

    Completable signIn(String credentials);

    Completable signOut();

    Completable refreshSession();

    Maybe<LocalDateTime2> observeUser();

    Maybe<String> observeToken();

    Maybe<String> observeRefreshToken();

    Completable clearCredentials();

    Completable updateToken(String token);
}
