package unnamed;

public final class ScanResultMapper<T, R> implements ThrowingFunction {
    public static final ScanResultMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        return apply((ScanTask.Result) o);
    }

    /**
     * Success maps to the shared Success instance and Failure keeps its throwable. Any other
     * result type throws UnmatchedBranchException.
     */
    public final UriResolver2.Result apply(ScanTask.Result result) {
        RuntimeChecks.checkParameterNotNull(result, "result");
        UriResolver2.Result mapped;
        // Success is matched by equality with its singleton, not by type.
        if (RuntimeChecks.areEqual(result, ScanTask.Result.Success.INSTANCE)) {
            mapped = UriResolver2.Result.Success.INSTANCE;
        } else {
            if (!(result instanceof ScanTask.Result.Failure)) {
                throw new UnmatchedBranchException();
            }

            mapped = new UriResolver2.Result.Failure(((ScanTask.Result.Failure) result).getThrowable());
        }

        return mapped;
    }

    static {
        INSTANCE = new ScanResultMapper();
    }
}
