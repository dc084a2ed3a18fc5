/*
 * Records each view call as a command and applies it to the attached views. Each method builds a
 * command that holds its arguments and passes it to mViewCommands.beforeApply. It then calls the
 * same method on every attached view, and finally calls afterApply. All four commands use
 * OneExecutionStateStrategy.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of the migration screen: each dialog and the end of the migration are shown once.
 */
public class MigrationActivityViewProxy extends ViewStateBase<MigrationActivityView> implements MigrationActivityView {

    @Override
    public void showDefault() {
        ShowDefaultCommand command = new ShowDefaultCommand();
        mViewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply. The command recorded by
        // beforeApply is left in place and can reach a view that attaches later.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MigrationActivityView view : mViews) {
            view.showDefault();
        }
        // Runs only after every view has been called; with the one-execution strategy this drops
        // the command so that it is not shown again on reattach.
        mViewCommands.afterApply(command);
    }

    public class ShowDefaultCommand extends ViewCommand<MigrationActivityView> {
        ShowDefaultCommand() {
            // The name identifies the command, and the strategy class decides how long it stays
            // stored.
            super("showDefault", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MigrationActivityView view) {
            view.showDefault();
        }
    }

    @Override
    public void showLanguageList(ProfileStore.Callback events) {
        ShowLanguageListCommand command = new ShowLanguageListCommand(events);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MigrationActivityView view : mViews) {
            view.showLanguageList(events);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLanguageListCommand extends ViewCommand<MigrationActivityView> {
        /**
         * Kept so that a later replay gives the view the same callback as the original call.
         */
        public final ProfileStore.Callback events;

        ShowLanguageListCommand(ProfileStore.Callback events) {
            super("showLanguageList", OneExecutionStateStrategy.class);
            this.events = events;
        }

        @Override
        public void apply(MigrationActivityView view) {
            view.showLanguageList(events);
        }
    }

    @Override
    public void showLanguageSearch(MigrationException exception) {
        ShowLanguageSearchCommand command = new ShowLanguageSearchCommand(exception);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MigrationActivityView view : mViews) {
            view.showLanguageSearch(exception);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLanguageSearchCommand extends ViewCommand<MigrationActivityView> {
        /**
         * Stored so that a replay shows the same skippable failure.
         */
        public final MigrationException exception;

        ShowLanguageSearchCommand(MigrationException exception) {
            super("showLanguageSearch", OneExecutionStateStrategy.class);
            this.exception = exception;
        }

        @Override
        public void apply(MigrationActivityView view) {
            view.showLanguageSearch(exception);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MigrationActivityView view : mViews) {
            view.showError(throwable);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<MigrationActivityView> {
        /**
         * Stored so that a replay shows the same error.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MigrationActivityView view) {
            view.showError(throwable);
        }
    }
}
