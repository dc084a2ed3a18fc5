package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The view of ViewStatePresenter, the GDPR package's second presenter; it takes no commands.
 */
public interface StateView extends MvpView {
}
