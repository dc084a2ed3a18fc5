/*
 * Returns a new BroadcastingView on each request as the view state for an MVP view, so callers
 * never share one.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class DefaultViewStateProvider extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new BroadcastingView();
    }
}
