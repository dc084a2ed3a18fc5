/*
 * Function reference that maps a LicensesResponse to UserLicenses by calling
 * UserRepository.mapLicenses on the repository it was bound to. getName, getOwner and getSignature
 * describe the referenced function for reflection.
 */
package unnamed;

public final class UserLicensesFunction extends FunctionReference implements Function1<LicensesResponse, UserLicenses> {
    @Override
    public final UserLicenses invoke3(LicensesResponse p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return UserRepository.mapLicenses((UserRepository) this.receiver, p1);
    }

    @Override
    public final String getName() {
        return "toUserLicenses";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(UserRepository.class);
    }

    @Override
    public final String getSignature() {
        return "toUserLicenses(Lcom/mobile/mitavik/accounts/model/framework/user/FrolLicenses;)Lcom/mobile/mitavik/accounts/model/entity/UserLicenses;";
    }

    public UserLicensesFunction(UserRepository repository) {
        // Arity 1, with the repository as bound receiver, which invoke3 reads back from receiver.
        super(1, repository);
    }
}
