/*
 * Supplies a fresh CompositeView as the view state each time it is asked.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class RecognitionViewStateProvider extends ViewStateProvider {
    @Override
    public ViewStateBase<? extends MvpView> getViewState() {
        return new CompositeView();
    }
}
