/*
 * A shared singleton that turns a Throwable into a numeric error code. It also hands out Function1
 * steps that map one SyncState to the next, some of them carrying a retry count or a throwable.
 */
package unnamed;

public final class ErrorCodeMapper {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    /**
     * Static form of toCode; for example, a plain RuntimeException matches none of its three types
     * and gives -1.
     */
    public static final Integer errorCodeOf(ErrorCodeMapper mapper, Throwable e) {
        return mapper.toCode(e);
    }

    public final Function1<SyncState, SyncState> passThrough() {
        // Returns one shared instance instead of building a new function on each call.
        return PassThroughFunction.INSTANCE;
    }

    public final Function1<SyncState, SyncState> retry(int times) {
        // Builds a new reducer on each call, carrying the given count.
        return new RetryReducer(times);
    }

    public final Function1<SyncState, SyncState> fail(Throwable throwable) {
        jBa.byte_(throwable, "throwable");
        return new ErrorReducer(throwable);
    }

    public final Function1<SyncState, SyncState> failOnce(Throwable throwable) {
        jBa.byte_(throwable, "throwable");
        return new FailOnceFunction(throwable);
    }

    public final Function1<SyncState, SyncState> complete() {
        return CompleteFunction.INSTANCE;
    }

    // Unauthorized errors map to 401, unknown errors to -1.
    public final Integer toCode(Throwable e) {
        // The checks run in order: the sync server's code, then HttpException code, then 401 for an unauthorized
        // error, else -1.
        return e instanceof SyncFailure.SyncInterruptedException?Integer.valueOf(((SyncFailure.SyncInterruptedException)e).getCode()):(e instanceof HttpException?Integer.valueOf(((HttpException)e).getCode()):(e instanceof AccountsApi.UnauthorizedException?Integer.valueOf(401):Integer.valueOf(-1)));
    }
}
