/*
 * Supplies the MVP view state for sign-in, returning a new SignInViewState on each getViewState
 * call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SignInViewStateProvider2 extends ViewStateProvider {

    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new SignInViewState();
    }
}
