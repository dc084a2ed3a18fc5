package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * Screen operations driven by the recognition presenter.
 */
public interface RecognitionView extends MvpView {
    void hideProgress();

    void setButtonEnabled(boolean enabled);

    void setFlashEnabled(boolean enabled);

    void setTorchVisible(boolean visible);

    void showLoading();

    void showMessage(String message);

    void showRetry();
}
