package unnamed;

/**
 * A reactive contract for user data; each call returns an Rx Maybe, Single, Observable or
 * Completable.
 */
public interface UserDataService {
    Maybe<Balance> balance();

    Completable findUser(User user);

    Maybe<Balance> getProfile();

    Observable<User> observeUser();

    Single<User> observeUsers();

    Single<UserLicenses> licenses();
}
