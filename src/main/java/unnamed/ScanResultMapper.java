/*
 * Maps a balance-update state to a resolver result: the Success singleton becomes the result
 * Success singleton, a Failure becomes a result Failure carrying the same throwable, and any other
 * state throws UnmatchedBranchException. The untyped apply casts its argument and delegates, and a
 * single stateless instance is shared through INSTANCE.
 */
package unnamed;

public final class ScanResultMapper<T, R> implements ThrowingFunction {
    public static final ScanResultMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        return apply((SubscriptionStateProvider.BalanceUpdateState) o);
    }

    public final UriResolver2.Result apply(SubscriptionStateProvider.BalanceUpdateState result) {
        RuntimeChecks.checkParameterNotNull(result, "result");
        UriResolver2.Result mapped;
        if (RuntimeChecks.areEqual(result, SubscriptionStateProvider.BalanceUpdateState.Success.INSTANCE)) {
            mapped = UriResolver2.Result.Success.INSTANCE;
        } else {
            if (!(result instanceof SubscriptionStateProvider.BalanceUpdateState.Failure)) {
                throw new UnmatchedBranchException();
            }

            mapped = new UriResolver2.Result.Failure(((SubscriptionStateProvider.BalanceUpdateState.Failure) result).getThrowable());
        }

        return mapped;
    }

    static {
        INSTANCE = new ScanResultMapper();
    }
}
