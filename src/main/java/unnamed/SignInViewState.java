/*
 * Keeps PreSignInView calls as Moxy view commands, so each call reaches every attached view now
 * and can be replayed to a view that attaches later. Each method builds a command, has the command
 * queue record it under its strategy, forwards the call to each attached view, then reports
 * delivery. The three nested command classes carry the arguments and re-run the same call on
 * replay.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

public class SignInViewState extends ViewStateBase<PreSignInView> implements PreSignInView {

    @Override
    public void openSignInScreen() {
        OpenSignInScreenCommand command = new OpenSignInScreenCommand();
        // The command is queued before checking for views, so its strategy decides whether it
        // survives for views that attach later even when none are attached now.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator it = this.mViews.iterator();

            while (it.hasNext()) {
                PreSignInView view = (PreSignInView) it.next();
                view.openSignInScreen();
            }

            // Runs only after at least one view got the call, so with no views attached the
            // command is left only as queued.
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void toggleProgressBarVisibility(boolean visible) {
        // The visible flag is stored in the command so a replay restores the same visibility, not
        // a default.
        ToggleProgressBarCommand command = new ToggleProgressBarCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator it = this.mViews.iterator();

            while (it.hasNext()) {
                PreSignInView view = (PreSignInView) it.next();
                view.toggleProgressBarVisibility(visible);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void toggleSignInButtonVisibility(boolean visible) {
        ToggleSignInButtonCommand command = new ToggleSignInButtonCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator it = this.mViews.iterator();

            while (it.hasNext()) {
                PreSignInView view = (PreSignInView) it.next();
                view.toggleSignInButtonVisibility(visible);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    public class OpenSignInScreenCommand extends ViewCommand<PreSignInView> {
        public OpenSignInScreenCommand() {
            // SkipStrategy keeps no history, so a view attached later never reopens the sign-in
            // screen.
            super("openSignInScreen", SkipStrategy.class);
        }

        @Override
        public void apply(PreSignInView view) {
            view.openSignInScreen();
        }
    }

    public class ToggleSignInButtonCommand extends ViewCommand<PreSignInView> {

        public final boolean visible;

        @Override
        public void apply(PreSignInView view) {
            view.toggleSignInButtonVisibility(this.visible);
        }

        public ToggleSignInButtonCommand(boolean visible) {
            // AddToEndSingleStrategy keeps only the newest command with this tag, so calling true
            // then false replays just false.
            super("toggleSignInButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class ToggleProgressBarCommand extends ViewCommand<PreSignInView> {

        public final boolean visible;

        @Override
        public void apply(PreSignInView view) {
            view.toggleProgressBarVisibility(this.visible);
        }

        public ToggleProgressBarCommand(boolean visible) {
            super("toggleProgressBarVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }
}
