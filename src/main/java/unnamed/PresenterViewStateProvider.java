/*
 * Supplies a presenter's view state by returning a new CommandingView each time the library asks.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PresenterViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        // create instance of CommandingView
        return new CommandingView();
    }
}
