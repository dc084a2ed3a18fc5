/*
 * Hands each login result, with the key captured at construction, to
 * SyncStateHolder.dispatchLoginResult for the held owner. A null result fails the not-null check
 * before anything is dispatched.
 */
package unnamed;

public final class ResultConsumer5<T> implements Consumer<AccountAuthenticator.LoginResult> {
    public final SyncStateHolder owner;
    public final String key;

    @Override
    public final void accept(AccountAuthenticator.LoginResult result) {
        SyncStateHolder it = this.owner;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        SyncStateHolder.dispatchLoginResult(it, result, this.key);
    }

    public ResultConsumer5(SyncStateHolder owner, String key) {
        this.owner = owner;
        this.key = key;
    }
}
