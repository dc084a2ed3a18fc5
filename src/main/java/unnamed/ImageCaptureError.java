/*
 * Event carrying the exception of a failed image capture; the constructor rejects a null
 * exception, and equality and hash code depend only on that exception.
 */
package unnamed;

public final class ImageCaptureError extends ImageCaptureEvent {

    public final Exception exception;

    public final Exception getException() {
        return this.exception;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; another ImageCaptureError is equal when
        // Intrinsics.areEqual matches the two exceptions; anything else is unequal.
        return this != other ? (other instanceof ImageCaptureError ? Intrinsics.areEqual(
                this.exception, ((ImageCaptureError) other).exception) : false) : true;
    }

    @Override
    public int hashCode() {
        Exception exception = this.exception;
        return exception != null ? exception.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ImageCaptureErrorEvent(exception=" + this.exception + ")";
    }

    public ImageCaptureError(Exception exception) {
        super(null);
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.exception = exception;
    }
}
