/*
 * Declares two view commands: showing a PoorQualityViewState and restarting recognition, both
 * returning nothing.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The view that ViewGroupPresenter records and replays: the calls its presenter makes on it.
 */
public interface PoorQualityView extends MvpView {
    void showViewState(PoorQualityViewState pf);

    void restartRecognition();
}
