/*
 * Returns a new KloudlessSignInViewState on every call, so no two presenters share one command
 * queue.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies a new view state of the sign-in screen for each SignInPresenter.
 */
public class KloudlessSignInViewStateProvider extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new KloudlessSignInViewState();
    }
}
