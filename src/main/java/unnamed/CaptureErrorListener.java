package unnamed;

/**
 * The camera screen's name for the capture view's error callback.
 */
public interface CaptureErrorListener extends CaptureErrors.Reason {
}
