package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The settings screen, as SettingsPresenter drives it (SalesforceViewProxy is its view state).
 */
public interface RecognitionView extends MvpView {
    void openSalesforceSettingsScreen();

    void showAnalyticsEnabled(boolean enabled);

    void updateMitavikAccount(boolean enabled);

    void showAdsEnabled(boolean enabled);

    void hideSalesforceUI();

    void showAccountEmail(String message);

    void restoreAccountDescription();
}
