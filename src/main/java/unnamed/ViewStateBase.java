package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Base of the generated view states: each view call is recorded in mViewCommands and forwarded to
 * the views in mViews.
 */
public abstract class ViewStateBase<View extends MvpView> extends MvpViewState<View> {
}
