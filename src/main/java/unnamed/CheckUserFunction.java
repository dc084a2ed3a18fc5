/*
 * Maps a user to an observable of check results that never emits one: the repository's findUser
 * completable runs first, and the empty observable then only completes, so callers see a
 * completion or findUser's error.
 */
package unnamed;

/**
 * Keeps the user that the server reports as the signed-in user; the stored user's stream then
 * brings it to the screens.
 */
public final class CheckUserFunction implements Function1<User, Observable<UserInteractor.CheckUserResult>> {
    public final UserDataService userRepository;

    public CheckUserFunction(UserDataService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public final Observable<UserInteractor.CheckUserResult> invoke(User user) {
        // A null user throws here, before the repository is asked.
        Intrinsics.checkNotNullParameter(user, "user");
        return this.userRepository.findUser(user).andThen(Observable.<UserInteractor.CheckUserResult>empty());
    }
}
