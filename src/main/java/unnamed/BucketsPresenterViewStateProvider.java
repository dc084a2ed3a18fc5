/*
 * Gives the MVP library a fresh BucketsViewCommands whenever it asks for the album list's view
 * state.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class BucketsPresenterViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new BucketsViewCommands();
    }
}
