/*
 * MVP view contract: toggle the agree-and-continue button and finish the activity.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface ScreenView extends MvpView {

    void setAgreeAndContinueButtonEnabled(boolean enabled);

    void finishActivity();
}
