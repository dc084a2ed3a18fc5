/*
 * Moxy view state for the onboarding screen: each call becomes a ViewCommand that is first
 * recorded by beforeApply, then run on every attached view, then passed to afterApply. The
 * strategy decides what stays recorded: AddToEndSingleStrategy keeps only the latest renderState,
 * to replay to views that attach later, and OneExecutionStateStrategy drops the toast command once
 * it has run.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of the onboarding screen: the last state is replayed to a view that attaches later,
 * the toast is shown once.
 */
public class OnboardingViewProxy extends ViewStateBase<OnboardingView> implements OnboardingView {

    @Override
    public void renderState(ConsentViewState state) {
        RenderStateCommand command = new RenderStateCommand(state);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            // With no view attached the command stays recorded and afterApply is skipped, so a
            // toast waits for the next view instead of being lost.
            return;
        }
        for (OnboardingView view : mViews) {
            view.renderState(state);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showTooLowLanguagesToast() {
        ShowTooLowLanguagesToastCommand command = new ShowTooLowLanguagesToastCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (OnboardingView view : mViews) {
            view.showTooLowLanguagesToast();
        }
        mViewCommands.afterApply(command);
    }

    public class RenderStateCommand extends ViewCommand<OnboardingView> {
        public final ConsentViewState state;

        RenderStateCommand(ConsentViewState state) {
            // AddToEndSingleStrategy matches on this tag to remove the older state command when a
            // newer one is added.
            super("renderState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(OnboardingView view) {
            view.renderState(state);
        }
    }

    public class ShowTooLowLanguagesToastCommand extends ViewCommand<OnboardingView> {
        ShowTooLowLanguagesToastCommand() {
            super("showTooLowLanguagesToast", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnboardingView view) {
            view.showTooLowLanguagesToast();
        }
    }
}
