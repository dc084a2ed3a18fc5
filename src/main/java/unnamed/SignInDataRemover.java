/*
 * An Action that, when run, gets the SignInDataRepository from its KloudlessAuthRepository and
 * deletes the entry stored under its service name.
 */
package unnamed;

/**
 * Deletes the stored sign-in data of one service.
 */
public final class SignInDataRemover implements Action {
    public final KloudlessAuthRepository repository;
    public final String service;

    public SignInDataRemover(KloudlessAuthRepository repository, String service) {
        this.repository = repository;
        this.service = service;
    }

    @Override
    public final void run() {
        KloudlessAuthRepository.getSignInDataRepository(this.repository).delete(this.service);
    }
}
