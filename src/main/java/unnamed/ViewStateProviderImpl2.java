/*
 * View state provider that returns a new SignInViewState on every getViewState call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ViewStateProviderImpl2 extends ViewStateProvider {

    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new SignInViewState();
    }


}
