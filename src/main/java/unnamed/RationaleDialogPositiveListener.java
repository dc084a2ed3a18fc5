/*
 * Holds the capture view. On a positive click it gets the view's camera controller through a
 * static accessor and asks that controller to request the permissions again; the dialog is not
 * dismissed here.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.uicomponents.CaptureView;

/**
 * The rationale dialog's positive button: asks for the permissions again.
 */
public final class RationaleDialogPositiveListener implements DialogInterface.OnClickListener {
    public final CaptureView captureView;

    public RationaleDialogPositiveListener(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CaptureView.accessGetCameraController(captureView).requestPermissions();
    }
}
