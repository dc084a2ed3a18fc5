package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The view state of the GDPR consent screen (ScreenView): records each call as a command and
 * forwards it to the attached views.
 */
public class DefaultBucketsViewState extends ViewStateBase<ScreenView> implements ScreenView {
    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ScreenView view : mViews) {
                view.setProgressVisible(visible);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ScreenView view : mViews) {
                view.close();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class SetProgressVisibleCommand extends ViewCommand<ScreenView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ScreenView view) {
            view.setProgressVisible(visible);
        }
    }

    public class CloseCommand extends ViewCommand<ScreenView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.close();
        }
    }
}
