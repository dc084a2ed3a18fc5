/*
 * Maps a failure to a Completable that fails at once. The owning MigrationRunner builds that error
 * from the retry state, the attempt number and the original throwable.
 */
package unnamed;

public final class RetryErrorMapper<T, R> implements ThrowingFunction<Throwable, CompletableSource> {
    public final int $attempt;
    public final MigrationRunner.MigrationInfo $retryState;
    public final MigrationRunner owner;

    public RetryErrorMapper(MigrationRunner runner, MigrationRunner.MigrationInfo retryState, int attempt) {
        this.owner = runner;
        this.$retryState = retryState;
        this.$attempt = attempt;
    }

    @Override
    public final Completable apply(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return Completable.error(this.owner.createError(this.$retryState, this.$attempt, throwable));
    }
}
