package unnamed;

public final class RetryErrorMapper<T, R> implements ThrowingFunction<Throwable, ResultCallback> {
    public final int $attempt;
    public final MigrationRunner.MigrationInfo $retryState;
    public final MigrationRunner owner;

    public RetryErrorMapper(MigrationRunner runner, MigrationRunner.MigrationInfo retryState, int attempt) {
        this.owner = runner;
        this.$retryState = retryState;
        this.$attempt = attempt;
    }

    @Override
    public final Completion apply(Throwable throwable) {
        Checks.checkParameterIsNotNull(throwable, "throwable");
        return Completion.error(MigrationRunner.toError(this.owner, this.$retryState, this.$attempt, throwable));
    }
}
