/*
 * Supplies a new GeneratedViewState on every getViewState call, to the MVP library that requests
 * it.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ViewStateProviderImpl extends ViewStateProvider {

    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new GeneratedViewState();
    }

}
