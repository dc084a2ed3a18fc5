/*
 * Wraps a throwable as a ResultHolder.Failure value and later rethrows it. throwOnFailure throws
 * the stored exception unchanged, checked or not, for a Failure and does nothing for any other
 * value.
 */
package unnamed;

public final class ErrorWrapper {
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        return new ResultHolder.Failure(exception);
    }

    public static final void throwOnFailure(Object $this$throwOnFailure) {
        if ($this$throwOnFailure instanceof ResultHolder.Failure) {
            // The throw keyword only satisfies the compiler, since sneakyThrow throws itself.
            throw ErrorWrapper.<RuntimeException>sneakyThrow(((ResultHolder.Failure) $this$throwOnFailure).exception);
        }
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
