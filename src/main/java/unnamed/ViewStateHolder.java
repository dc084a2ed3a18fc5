/*
 * Returns a new ViewCommandDispatcher as the view state on each getViewState call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ViewStateHolder extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new ViewCommandDispatcher();
    }
}
