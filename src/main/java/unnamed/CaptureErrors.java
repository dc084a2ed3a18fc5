/*
 * Holds only the error callback interface, and the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * The capture view's errors: the host that registers a {@link Reason} hears of each error that
 * stops the camera.
 */
public final class CaptureErrors {
    public interface Reason {
        void showError(Throwable throwable);
    }

    private CaptureErrors() {
    }
}
