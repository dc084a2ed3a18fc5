/*
 * Declares the presenter's calls on a settings view. Each update or changeState call carries one
 * value to show: a string, a flag or a mode number. The two toast calls report whether consuming a
 * purchase worked.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The view that ViewCommandDispatcher records and replays: the calls its presenter makes on it.
 */
public interface CustomMoreView extends MvpView {
    void updateOldLogin(String value);

    void changeStateShowRecognitionQualityDialog(boolean value);

    void updateSyncUrlMode(int value);

    void updateCustomSyncUrl(String value);

    void changeStateForceCrashApp(boolean value);

    void changeStateDurationBetweenDialogs(boolean value);

    void changeStateShowWhatsNewDialog(boolean value);

    void updateCustomOcrUrl(String value);

    void updateOcrPromoUrlMode(int value);

    void updateGdpr(int value);

    void showFailedToConsumeToast();

    void showConsumedSuccessfullyToast();
}
