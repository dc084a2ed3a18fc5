/*
 * MVP view contract with three callbacks, one taking an OptionsState.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface OptionsView extends MvpView {

    void showBoolean();

    void showState(OptionsState state);

    void applyThis();
}
