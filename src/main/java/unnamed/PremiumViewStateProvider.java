/*
 * Supplies the MVP framework with a new PremiumViewImpl each time a view state is requested.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PremiumViewStateProvider extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new PremiumViewImpl();
    }
}
