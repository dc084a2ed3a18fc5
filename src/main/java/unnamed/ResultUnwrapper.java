/*
 * Returns a success holder unchanged after throwOnFailure, and turns a failure into a
 * ThrowableHolder that carries its exception.
 */
package unnamed;

public final class ResultUnwrapper {
    public static final <T> Object unwrap(Object receiver$0) {
        if (ResultHolder.isSuccess(receiver$0)) {
            ErrorWrapper.throwOnFailure(receiver$0);
        } else {
            Throwable error = ResultHolder.exceptionOrNull(receiver$0);
            // A failure with no exception throws a NullPointerException.
            if (error == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            receiver$0 = new ThrowableHolder(error);
        }

        return receiver$0;
    }
}
