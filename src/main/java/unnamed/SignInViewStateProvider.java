/*
 * Gives the MVP framework a new SignInViewState each time it asks for one.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SignInViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new SignInViewState();
    }
}
