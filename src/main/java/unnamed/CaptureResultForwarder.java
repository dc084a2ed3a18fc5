/*
 * Forwards each capture result from the presenter callback to
 * PictureCaptureController.onCaptureResult, together with the controller this forwarder was built
 * with.
 */
package unnamed;

public final class CaptureResultForwarder implements PresenterCallback {
    public final PictureCaptureController handler;

    @Override
    public void onEvent(ImageBuffer captureResult) {
        Intrinsics.byte_(captureResult, "captureResult");
        PictureCaptureController.onCaptureResult(this.handler, captureResult);
    }

    public CaptureResultForwarder(PictureCaptureController handler) {
        this.handler = handler;
    }
}
