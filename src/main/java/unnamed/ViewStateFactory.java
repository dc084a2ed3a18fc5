package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Returns a newly created ViewCommandBroadcaster as the view state on each call.
 */
public class ViewStateFactory extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new ViewCommandBroadcaster();
    }
}
