/*
 * View state for progress views that tracks each call as a SkipStrategy command in mViewCommands
 * and forwards it to every attached view.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

public class ViewCommandBroadcaster2 extends ViewStateBase<ProgressView> implements ProgressView {

    /**
     * Its apply calls hideProgress, the same call hideProgress broadcasts.
     */
    public class StartStoreCommand extends ViewCommand<ProgressView> {
        public StartStoreCommand() {
            super("startStoreActivity", SkipStrategy.class);
        }

        @Override
        public void apply(ProgressView view) {
            view.hideProgress();
        }
    }

    /**
     * Its apply calls showProgress, matching the showProgress broadcast below.
     */
    public class ShowPremiumRequiredCommand extends ViewCommand<ProgressView> {
        public ShowPremiumRequiredCommand() {
            super("showPremiumRequiredMessage", SkipStrategy.class);
        }

        @Override
        public void apply(ProgressView view) {
            view.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowPremiumRequiredCommand command = new ShowPremiumRequiredCommand();
        // The command is recorded before any view is checked, so it is tracked even when none is
        // attached.
        mViewCommands.beforeApply(command);
        // With no attached views, it returns early and afterApply is not called for this command.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((ProgressView) it.next()).showProgress();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Mirrors showProgress: records a StartStoreCommand, calls hideProgress on each view, then
     * calls afterApply.
     */
    @Override
    public void hideProgress() {
        StartStoreCommand command = new StartStoreCommand();
        mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((ProgressView) it.next()).hideProgress();
        }
        mViewCommands.afterApply(command);
    }
}
