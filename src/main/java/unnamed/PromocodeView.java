/*
 * Declares one command, switching the progress display on or off.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The promo code screen as its presenter drives it.
 */
public interface PromocodeView extends MvpView {
    void showProgress(boolean value);
}
