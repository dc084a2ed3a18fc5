/*
 * Each call to getViewState returns a new ViewGroupPresenter.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class DefaultViewStateProvider3 extends ViewStateProvider {
	@Override
	public ViewStateBase<? extends MvpView> getViewState() {
		return new ViewGroupPresenter();
	}
}
