/*
 * MVP view contract with calls to show and hide a progress indicator.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface ProgressView extends MvpView {
    void hideProgress();

    void showProgress();
}
