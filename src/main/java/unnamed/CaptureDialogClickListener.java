/*
 * Dialog click handler that turns the capture view's orientation listener back on, whichever
 * button was pressed, because the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.uicomponents.CaptureView;

public final class CaptureDialogClickListener implements DialogInterface.OnClickListener {
    public final CaptureView view;

    public CaptureDialogClickListener(CaptureView captureView) {
        this.view = captureView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.view.enableOrientationListener();
    }
}
