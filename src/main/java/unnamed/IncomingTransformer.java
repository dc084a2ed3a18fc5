/*
 * Turns a failure state into a CompletableSource. Pending completes at once, ThrowableFailure
 * errors with its throwable, and any other subtype throws NoWhenBranchMatchedException.
 */
package unnamed;

public final class IncomingTransformer<T, R> implements Function<ViewRelays.State.Failure, CompletableSource> {

    /**
     * One shared instance is enough because the transformer holds no state.
     */
    public static final IncomingTransformer INSTANCE = new IncomingTransformer<>();

    @Override
    public final CompletableSource apply(final ViewRelays.State.Failure incoming) {
        Intrinsics.checkNotNullParameter(incoming, "incoming");
        Completable completable;
        if (incoming instanceof ViewRelays.State.Failure.Pending) {
            completable = Completable.complete();
        } else {
            if (!(incoming instanceof ViewRelays.State.Failure.ThrowableFailure)) {
                // Reached only for a Failure subtype other than the two handled above.
                throw new NoWhenBranchMatchedException();
            }

            completable = Completable.error(((ViewRelays.State.Failure.ThrowableFailure) incoming).getThrowable());
        }

        return completable;
    }
}
