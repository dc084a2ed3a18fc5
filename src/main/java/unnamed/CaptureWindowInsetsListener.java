/*
 * Hands window insets to the capture view in the camera fragment's layout, and returns whatever
 * FragmentUtils.applyInsets gives back.
 */
package unnamed;

import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

import com.mitavik.mobile.uicomponents.CaptureView;

public final class CaptureWindowInsetsListener implements InsetsListener {
    public final CameraFragment presenter;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Fragment.getView() is null before the fragment's view is created and after it is
        // destroyed, so a call outside that window throws here.
        return FragmentUtils.applyInsets((CaptureView) this.presenter.getView().findViewById(ViewIds2.captureView), insets);
    }

    public CaptureWindowInsetsListener(CameraFragment cameraFragment) {
        this.presenter = cameraFragment;
    }
}
