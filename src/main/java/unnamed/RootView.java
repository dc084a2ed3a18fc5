/*
 * Five commands without arguments: dismiss a dialog, report analytics or ads consent, and show
 * either view.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The view that RootMvpView records and replays: the calls its presenter makes on it.
 */
public interface RootView extends MvpView {
    void dismissDialog();

    void sendAnalyticsDialogAccepted();

    void sendAdsDialogAccepted();

    void showAdsView();

    void showAnalyticsView();
}
