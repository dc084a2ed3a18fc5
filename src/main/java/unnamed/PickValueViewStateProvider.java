/*
 * Supplies a new PickValueViewState on each getViewState call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PickValueViewStateProvider  extends ViewStateProvider {
	@Override
	public ViewStateBase<? extends MvpView> getViewState() {
		return new PickValueViewState();
	}
}
