/*
 * Forwards render calls to the attached status views and records each one as a command, so a view
 * that attaches later can still receive it.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of the Android 10 support migration screen: its dialogs are shown once.
 */
public class StatusViewProxy extends ViewStateBase<StatusView> implements StatusView {

    @Override
    public void render(StatusView.State state) {
        // The command takes its tag, "render", from its name, and its strategy, one execution,
        // decides how long it stays queued.
        RenderCommand command = new RenderCommand(state);
        mViewCommands.beforeApply(command);
        // With no view attached this returns before afterApply, so the render stays queued and
        // runs once on the next view to attach. Once applied, it is not replayed on later
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StatusView view : mViews) {
            view.render(state);
        }
        mViewCommands.afterApply(command);
    }

    public class RenderCommand extends ViewCommand<StatusView> {
        public final StatusView.State state;

        RenderCommand(StatusView.State state) {
            super("render", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(StatusView view) {
            // Replay calls this on a newly attached view, so it has to match the direct render
            // call above.
            view.render(state);
        }
    }
}
