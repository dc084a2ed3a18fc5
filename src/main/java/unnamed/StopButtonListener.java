/*
 * Click handler for a stop button: it logs the click and calls returnToSource on the recognition
 * activity.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;

public class StopButtonListener implements View.OnClickListener {
    public final RecognitionActivity activity;

    public StopButtonListener(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Logger3.verbose("RecognitionActivity", "Stop button clicked");
        activity.returnToSource();
    }
}
