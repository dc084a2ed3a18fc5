/*
 * View state for PoorQualityView that forwards each call to the attached views and records it as a
 * command. showViewState and restartRecognition each build a command, pass it to beforeApply, call
 * the method on every attached view, and call afterApply only when at least one view was attached.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class ViewGroupPresenter extends ViewStateBase<PoorQualityView> implements PoorQualityView {

    public class RestartRecognitionCommand extends ViewCommand<PoorQualityView> {
        public RestartRecognitionCommand() {
            // Under Moxy's SkipStrategy this command is not kept for views that attach later.
            super("restartRecognition", SkipStrategy.class);
        }

        @Override
        public void apply(PoorQualityView poorQualityView) {
            poorQualityView.restartRecognition();
        }
    }

    public class ShowViewStateCommand extends ViewCommand<PoorQualityView> {
        public final PoorQualityViewState viewState;

        public ShowViewStateCommand(PoorQualityViewState pf) {
            // AddToEndSingleStrategy keeps only the latest showViewState command, so a view that
            // attaches later is shown the most recent state.
            super("showViewState", AddToEndSingleStrategy.class);
            this.viewState = pf;
        }

        @Override
        public void apply(PoorQualityView poorQualityView) {
            poorQualityView.showViewState(this.viewState);
        }
    }

    @Override
    public void showViewState(PoorQualityViewState pf) {
        ShowViewStateCommand showViewStateCommand = new ShowViewStateCommand(pf);
        this.mViewCommands.beforeApply(showViewStateCommand);
        // With no views attached, afterApply is skipped and the command is left as beforeApply
        // placed it under its strategy.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PoorQualityView poorQualityView : this.mViews) {
                poorQualityView.showViewState(pf);
            }
            this.mViewCommands.afterApply(showViewStateCommand);
        }
    }

    @Override
    public void restartRecognition() {
        RestartRecognitionCommand restartRecognitionCommand = new RestartRecognitionCommand();
        this.mViewCommands.beforeApply(restartRecognitionCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PoorQualityView poorQualityView : this.mViews) {
                poorQualityView.restartRecognition();
            }
            this.mViewCommands.afterApply(restartRecognitionCommand);
        }
    }
}
