/*
 * render records a RenderCommand in the command queue before forwarding the state to every
 * attached view, and marks it applied afterwards.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/**
 * View state of the rescan dialog: the last state is replayed to a view that attaches later.
 */
public class RescanMigrationViewProxy extends ViewStateBase<RescanMigrationView> implements RescanMigrationView {

    @Override
    public void render(RescanMigrationViewState state) {
        RenderCommand command = new RenderCommand(state);
        mViewCommands.beforeApply(command);
        // With no view attached the state is only recorded, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (RescanMigrationView view : mViews) {
            view.render(state);
        }
        mViewCommands.afterApply(command);
    }

    public class RenderCommand extends ViewCommand<RescanMigrationView> {
        public final RescanMigrationViewState state;

        RenderCommand(RescanMigrationViewState state) {
            // AddToEndSingleStrategy keeps only the latest command with this tag, so one state,
            // the last, is kept for replay.
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(RescanMigrationView view) {
            view.render(state);
        }
    }
}
