/*
 * Dialog button listener that cancels the camera controller of the given CaptureView, reached
 * through CaptureView's static accessor; the index of the button pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.uicomponents.CaptureView;

public final class CaptureViewCancelListener implements DialogInterface.OnClickListener {
    public final CaptureView captureView;

    public CaptureViewCancelListener(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CaptureView.accessCameraController(this.captureView).cancel();
    }
}
