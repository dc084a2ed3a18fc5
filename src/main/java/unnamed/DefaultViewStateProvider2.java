/*
 * Supplies a new ImageSelectionViewState each time a view state is requested, with no caching.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class DefaultViewStateProvider2 extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState()  {
        return new ImageSelectionViewState();
    }
}
