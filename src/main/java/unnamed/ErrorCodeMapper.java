package unnamed;

/**
 * Turns errors into numeric codes and supplies the error state functions.
 */
public final class ErrorCodeMapper {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    public static final Integer errorCodeOf(ErrorCodeMapper mapper, Throwable e) {
        return mapper.toCode(e);
    }

    public final OAa<ErrorState, ErrorState> passThrough() {
        return PassThroughFunction.INSTANCE;
    }

    public final OAa<ErrorState, ErrorState> retry(int times) {
        return new RetryFunction(times);
    }

    public final OAa<ErrorState, ErrorState> fail(Throwable throwable) {
        jBa.byte_(throwable, "throwable");
        return new FailFunction(throwable);
    }

    public final OAa<ErrorState, ErrorState> failOnce(Throwable throwable) {
        jBa.byte_(throwable, "throwable");
        return new FailOnceFunction(throwable);
    }

    public final OAa<ErrorState, ErrorState> complete() {
        return CompleteFunction.INSTANCE;
    }

    // Unauthorized errors map to 401, unknown errors to -1.
    public final Integer toCode(Throwable e) {
        // The checks run in order: ApiException code, then HttpException code, then 401 for an unauthorized
        // error, else -1.
        return e instanceof ServerApi.ApiException?Integer.valueOf(((ServerApi.ApiException)e).getCode()):(e instanceof HttpException?Integer.valueOf(((HttpException)e).getCode()):(e instanceof AccountsApi.UnauthorizedException?Integer.valueOf(401):Integer.valueOf(-1)));
    }
}
