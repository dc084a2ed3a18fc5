package unnamed;

/**
 * Wraps a non-null cause; toString gives the simple class name followed by the cause in square
 * brackets.
 */
public class ThrowableHolder {

    public final Throwable cause;

    public ThrowableHolder(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "cause");
        this.cause = th;
    }

    @Override
    public String toString() {
        return DebugStrings.getClassSimpleName(this) + '[' + this.cause + ']';
    }
}
