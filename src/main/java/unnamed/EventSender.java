/*
 * An Rx function that, given the fetched AccountDto, saves credentials for the held pair and
 * returns Unit.
 */
package unnamed;

public final class EventSender<T, R> implements ThrowingFunction<T, R> {
    public final KloudlessAccountMapper this$0;
    public final BitmapPoints this$1;

    public EventSender(KloudlessAccountMapper outer, BitmapPoints signInData) {
        this.this$0 = outer;
        this.this$1 = signInData;
    }

    @Override
    public R apply(T o) {
        apply((AccountDto) o);
        return (R) Unit.INSTANCE;
    }

    public final void apply(AccountDto it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Saves, under the scope of the pair's first element, Credentials built from the second
        // element, the first element's account id and the DTO's account.
        KloudlessAuthRepository.getSignInDataRepository(this.this$0.repository).save(((VerifyData) this.this$1.getFirst()).getScope(), new Credentials((String) this.this$1.getSecond(), ((VerifyData) this.this$1.getFirst()).getAccountId(), it.getAccount()));
    }
}
