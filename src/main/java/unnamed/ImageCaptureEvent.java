/*
 * The common base of those events. Its constructor ignores the marker argument and only calls
 * AbstractBase's constructor.
 */
package unnamed;

/**
 * What the capture's background work reports to the main thread: ImageCaptureSuccess (a frame
 * and the document found in it, if any) or ImageCaptureError.
 */
public abstract class ImageCaptureEvent extends AbstractBase {
    public ImageCaptureEvent(DefaultConstructorMarker marker) {
        super();
    }
}
