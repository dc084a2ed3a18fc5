/*
 * Turns an id-card pair into an accounts lookup: the pair's first element, cast to String, is
 * passed to the service's AccountFinder, and the resulting Single is chained through float_ with
 * an ActionDispatch wrapping a MigrationResultHandler for the same service.
 */
package unnamed;

public final class IdCardMapper<T, R> implements ThrowingFunction {
    public final Single<Object> apply(BitmapPoints<String, ? extends CardInfo> idCard) {
        Intrinsics.byte_(idCard, "idCard");
        AccountFinder accountFinder = ContactMigrationService.access$getAccountFinder$p(authService.service);
        Object first = idCard.getFirst();
        Intrinsics.try_(first, "idCard.first");
        Single accounts = accountFinder.findAllAccounts((String) first);
        MigrationResultHandler resultHandler = new MigrationResultHandler(authService.service);
        return accounts.float_(new ActionDispatch(resultHandler));
    }

    @Override
    public Object apply(Object idCard) {
        // Object bridge; an argument that isn't a BitmapPoints fails with ClassCastException.
        return this.apply((BitmapPoints) idCard);
    }

    public final ContactMigrationHolder authService;

    public IdCardMapper(ContactMigrationHolder authService) {
        this.authService = authService;
    }
}
