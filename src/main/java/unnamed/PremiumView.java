/*
 * Declares three parameterless view commands: a premium-required message, opening the store, and
 * closing the screen.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The view that PremiumViewImpl records and replays: the calls its presenter makes on it.
 */
public interface PremiumView extends MvpView {
    void showPremiumRequiredMessage();

    void startStoreActivity();

    void closeScreen();
}
