/*
 * Records each showResult call as a command and replays it to attached views. The command is
 * passed to mViewCommands with the add-to-end strategy, then every attached view receives the
 * state directly.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Set;

public class ViewStateDispatcher extends ViewStateBase<ResultView> implements ResultView {

    public class ShowViewStateCommand extends ViewCommand<ResultView> {
        public final RecognitionLanguagesViewState state;

        public ShowViewStateCommand(RecognitionLanguagesViewState state) {
            super("showViewState", AddToEndStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(ResultView view) {
            view.showResult(this.state);
        }
    }

    @Override
    public void showResult(RecognitionLanguagesViewState state) {
        ShowViewStateCommand command = new ShowViewStateCommand(state);
        this.mViewCommands.beforeApply(command);

        // afterApply runs only when at least one view received the state; beforeApply has already
        // seen the command in either case.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ResultView view : this.mViews) {
                view.showResult(state);
            }

            this.mViewCommands.afterApply(command);
        }
    }
}
