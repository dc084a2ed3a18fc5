/*
 * Result encoding in which a success is the raw value itself and a failure is a Failure object
 * wrapping the exception. The static helpers tell the two apart by type.
 */
package unnamed;

import java.io.Serializable;

public final class ResultHolder<T> implements Serializable {

    /**
     * Identity function: a success is stored unwrapped, so any non-Failure object, null included,
     * counts as a success.
     */
    public static Object wrap(Object value) {
        return value;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object obj) {
            // Two failures are equal when their exceptions are equal; Throwable compares by
            // identity unless a subclass overrides equals.
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final boolean isFailure(Object result) {
        return result instanceof Failure;
    }

    /**
     * Returns the wrapped exception for a Failure and null for every success value.
     */
    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return null;
    }

    public static final boolean isSuccess(Object result) {
        return !isFailure(result);
    }
}
