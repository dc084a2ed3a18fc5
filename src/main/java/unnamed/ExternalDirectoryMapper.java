/*
 * Maps an external storage lookup result to a status observable by dispatching on its three cases,
 * Found, Missing and Failed. Each case goes to the matching RetryProvider handler, together with
 * the source's provider and the stored attempt number.
 */
package unnamed;

import java.io.File;

public final class ExternalDirectoryMapper<T, R> implements ThrowingFunction {
    public final RetryFunction source;
    public final Integer attempt;

    @Override
    public Object apply(Object value) {
        return this.apply((ExternalStorage.Result) value);
    }

    public final Observable<StatusView.State> apply(ExternalStorage.Result externalDirectory) {
        Intrinsics.checkNotNullParameter(externalDirectory, "externalDirectory");
        Observable observable;
        if (externalDirectory instanceof ExternalStorage.Result.Found) {
            RetryProvider provider = this.source.provider;
            File file = ((ExternalStorage.Result.Found) externalDirectory).getFile();
            Integer attempt = this.attempt;
            // In each branch the attempt is checked for null before it is unboxed for the handler.
            Intrinsics.checkNotNullExpressionValue(attempt, "attempt");
            observable = RetryProvider.onFound(provider, file, attempt);
        } else if (externalDirectory instanceof ExternalStorage.Result.Missing) {
            RetryProvider provider = this.source.provider;
            Integer attempt = this.attempt;
            Intrinsics.checkNotNullExpressionValue(attempt, "attempt");
            observable = RetryProvider.onMissing(provider, attempt);
        } else {
            if (!(externalDirectory instanceof ExternalStorage.Result.Failed)) {
                // Reached only when the result is none of the three known cases.
                throw new NoWhenBranchMatchedException();
            }

            RetryProvider provider = this.source.provider;
            Throwable error = ((ExternalStorage.Result.Failed) externalDirectory).getError();
            Integer attempt = this.attempt;
            Intrinsics.checkNotNullExpressionValue(attempt, "attempt");
            observable = RetryProvider.onFailure(provider, error, attempt);
        }

        return observable;
    }

    /**
     * Stores the retry source, whose provider receives every case, and the attempt, which apply
     * checks for null.
     */
    public ExternalDirectoryMapper(RetryFunction source, Integer attempt) {
        this.source = source;
        this.attempt = attempt;
    }
}
