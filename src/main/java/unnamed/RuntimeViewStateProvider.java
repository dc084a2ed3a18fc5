/*
 * Returns a new RootMvpView as the view state on each getViewState call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class RuntimeViewStateProvider extends ViewStateProvider {
	@Override
	public ViewStateBase<? extends MvpView> getViewState() {
		return new RootMvpView();
	}
}
