/*
 * showProgress records a command through mViewCommands, then applies it to each attached view;
 * ShowProgressCommand replays the same call later.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/**
 * View state of the promo code screen: the progress dialog's state is replayed to a view that
 * attaches later.
 */
public class PromocodeViewState extends ViewStateBase<PromocodeView> implements PromocodeView {
    @Override
    public void showProgress(boolean value) {
        ShowProgressCommand command = new ShowProgressCommand(value);
        // Recorded before the views check, so the state is kept even with no view attached;
        // AddToEndSingleStrategy keeps only the latest showProgress.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PromocodeView view : mViews) {
            view.showProgress(value);
        }
        // afterApply runs only when at least one view got the call.
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<PromocodeView> {
        public final boolean value;

        ShowProgressCommand(boolean value) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PromocodeView view) {
            view.showProgress(value);
        }
    }
}
