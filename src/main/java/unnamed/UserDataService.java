package unnamed;

/**
 * Gives access to the current user, their balance and their licenses.
 */
public interface UserDataService {
    bua<Balance> balance();

    Uta findUser(User user);

    bua<Balance> getProfile();

    hua<User> observeUser();

    nua<User> observeUsers();

    nua<UserLicenses> licenses();
}
