/*
 * Commands the camera presenter sends to its view. CameraScreenViewState implements them by
 * queueing and replaying. showResultPreview also accepts null, which the presenter sends to clear
 * the preview after a failed save.
 */
package unnamed;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;

/**
 * The camera screen as its presenter drives it (CameraFragment): the capture scenario, the
 * controls' state, the taken picture's preview, the gallery and the result.
 */
public interface CameraScreenView extends MvpView {
    void showError(Throwable throwable);

    void showMessage(int messageRes);

    void close();

    void setCaptureScenario(PictureCaptureController scenario);

    void updateViewState(ScreenState viewState);

    void showResultPreview(Bitmap imageBitmap);

    void openGallery(GalleryScreenParams params);

    void finishWithResult(RecognitionScreenParams params);
}
