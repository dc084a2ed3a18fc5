/*
 * Lets the capture view ask whether to capture on its own, and hands each picture to the scenario
 * that runs it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * What the capture view runs while it captures: whether it takes a picture by itself once the card
 * is in frame, and where each taken picture goes.
 */
public interface CaptureScenario {
    boolean isAutoCaptureEnabled();

    void onPictureTaken(Bitmap picture);
}
