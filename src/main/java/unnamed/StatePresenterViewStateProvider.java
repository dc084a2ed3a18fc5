/*
 * Supplies the view state used by presenters of StateView.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides a fresh StateView view state for each ViewStatePresenter.
 */
public class StatePresenterViewStateProvider extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        // A new instance on every call, so presenters never share a queue of view commands.
        return new StateViewState();
    }
}
