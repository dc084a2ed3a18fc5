/*
 * Builds its view in code rather than from a layout: a FrameLayout holding one indeterminate
 * ProgressBar.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The "PROGRESS" screen of the CRM flows: an indeterminate progress bar in the middle of the
 * container, shown while a step runs before the router replaces it.
 */
public final class ProgressFragment extends Fragment {

    public static ProgressFragment newInstance() {
        return new ProgressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater's context carries the host's theme, so the frame and bar are styled like
        // the rest of the screen.
        FrameLayout layout = new FrameLayout(inflater.getContext());
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setIndeterminate(true);
        // WRAP_CONTENT with Gravity.CENTER keeps the bar at its own size in the middle of the
        // frame.
        layout.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}
