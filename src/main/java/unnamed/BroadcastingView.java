/*
 * Fans each view call out to every attached ScreenView and records it as a ViewCommand in the
 * inherited command queue, so a view attached later can have it replayed. Each method builds its
 * command, passes it to beforeApply, calls the same method on each attached view, and only then
 * calls afterApply.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class BroadcastingView extends ViewStateBase<ScreenView> implements ScreenView {
    @Override
    public void finishActivity() {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        // beforeApply runs even with no views attached, but afterApply below is reached only when
        // at least one view got the call, so with no views the command stays queued.
        mViewCommands.beforeApply(finishActivityCommand);
        Set<ScreenView> set = mViews;
        if (set != null && !set.isEmpty()) {
            for (ScreenView screenView : mViews) {
                screenView.finishActivity();
            }
            mViewCommands.afterApply(finishActivityCommand);
        }
    }

    @Override
    public void setAgreeAndContinueButtonEnabled(boolean z) {
        SetAgreeButtonCommand setAgreeButtonCommand = new SetAgreeButtonCommand(z);
        mViewCommands.beforeApply(setAgreeButtonCommand);
        Set<ScreenView> set = mViews;
        if (set != null && !set.isEmpty()) {
            for (ScreenView screenView : mViews) {
                screenView.setAgreeAndContinueButtonEnabled(z);
            }
            mViewCommands.afterApply(setAgreeButtonCommand);
        }
    }

    public class SetAgreeButtonCommand extends ViewCommand<ScreenView> {
        public final boolean enabled;

        public SetAgreeButtonCommand(boolean z) {
            // AddToEndSingleStrategy keeps only the latest command with this tag, so a reattached
            // view gets just the last enabled state.
            super("setAgreeAndContinueButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = z;
        }

        @Override
        public void apply(ScreenView screenView) {
            screenView.setAgreeAndContinueButtonEnabled(this.enabled);
        }
    }

    public class FinishActivityCommand extends ViewCommand<ScreenView> {
        public FinishActivityCommand() {
            // OneExecutionStateStrategy drops the command after it has been applied once, so a
            // view attached afterwards is not finished again.
            super("finishActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScreenView screenView) {
            screenView.finishActivity();
        }
    }
}
