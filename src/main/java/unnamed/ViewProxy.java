/*
 * Relays view calls to every attached ViewInterface and records each call as a command. Each
 * interface method builds a command holding its arguments and passes it to
 * mViewCommands.beforeApply. It then calls the same method on each view in mViews and finishes
 * with afterApply. With no view attached it returns right after beforeApply, so the command is
 * recorded but afterApply is skipped. Each nested command stores a tag and a strategy class, and
 * its apply repeats the call on a single view.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class ViewProxy extends ViewStateBase<ViewInterface> implements ViewInterface {

    @Override
    public void toggleListVisibility(boolean visible) {
        ToggleListVisibilityCommand command = new ToggleListVisibilityCommand(visible);
        // beforeApply runs before the empty check, so the command reaches mViewCommands even when
        // no view is attached to receive the call.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views are called in the iteration order of mViews, and afterApply runs only after every
        // view has handled the call.
        for (ViewInterface view : mViews) {
            view.toggleListVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showFieldAndValues(List<ExportState> mappedSalesofrceState) {
        ShowFieldAndValuesCommand command = new ShowFieldAndValuesCommand(mappedSalesofrceState);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ViewInterface view : mViews) {
            view.showFieldAndValues(mappedSalesofrceState);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void toggleProgressBarVisibility(boolean visible) {
        ToggleProgressBarCommand command = new ToggleProgressBarCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ViewInterface view : mViews) {
            view.toggleProgressBarVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSalesforceSignOutConfirmDialog() {
        SignOutDialogCommand command = new SignOutDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ViewInterface view : mViews) {
            view.showSalesforceSignOutConfirmDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showResetMappingConfirmDialog() {
        ResetMappingDialogCommand command = new ResetMappingDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ViewInterface view : mViews) {
            view.showResetMappingConfirmDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void smoothScrollToLastPosition() {
        SmoothScrollCommand command = new SmoothScrollCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ViewInterface view : mViews) {
            view.smoothScrollToLastPosition();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * visible is fixed at construction, so every apply of a stored command passes the same value.
     */
    public class ToggleListVisibilityCommand extends ViewCommand<ViewInterface> {
        public final boolean visible;

        public ToggleListVisibilityCommand(boolean visible) {
            // Registered with the AddToEndSingleStrategy strategy, shared by the list, fields and progress-bar
            // commands.
            super("toggleListVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ViewInterface mvpView) {
            mvpView.toggleListVisibility(visible);
        }
    }

    public class ShowFieldAndValuesCommand extends ViewCommand<ViewInterface> {
        public final List<ExportState> fields;

        public ShowFieldAndValuesCommand(List<ExportState> fields) {
            // Each command's tag is the name of the view method that its apply calls.
            super("showFieldAndValues", AddToEndSingleStrategy.class);
            this.fields = fields;
        }

        @Override
        public void apply(ViewInterface mvpView) {
            mvpView.showFieldAndValues(fields);
        }
    }

    public class ToggleProgressBarCommand extends ViewCommand<ViewInterface> {
        public final boolean visible;

        public ToggleProgressBarCommand(boolean visible) {
            super("toggleProgressBarVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ViewInterface mvpView) {
            mvpView.toggleProgressBarVisibility(visible);
        }
    }

    public class SignOutDialogCommand extends ViewCommand<ViewInterface> {
        public SignOutDialogCommand() {
            // The dialog and scroll commands use the OneExecutionStateStrategy strategy instead of AddToEndSingleStrategy, so their stored
            // commands can be handled differently on replay.
            super("showSalesforceSignOutConfirmDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ViewInterface mvpView) {
            mvpView.showSalesforceSignOutConfirmDialog();
        }
    }

    public class ResetMappingDialogCommand extends ViewCommand<ViewInterface> {

        public ResetMappingDialogCommand() {
            // Like the sign-out dialog command, this one carries no arguments, so applying it
            // repeats only the dialog call.
            super("showResetMappingConfirmDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ViewInterface mvpView) {
            mvpView.showResetMappingConfirmDialog();
        }
    }

    public class SmoothScrollCommand extends ViewCommand<ViewInterface> {

        public SmoothScrollCommand() {
            super("smoothScrollToLastPosition", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ViewInterface mvpView) {
            mvpView.smoothScrollToLastPosition();
        }
    }
}
