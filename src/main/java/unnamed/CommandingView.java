/*
 * Implements ExportErrorView as a Moxy view state. Each of its seven view methods wraps its
 * arguments in a matching nested ViewCommand and hands that command to the inherited queue through
 * beforeApply. It then calls the same method with the same arguments on every view in the
 * inherited view set, and finally reports the command as applied. Each command keeps those
 * arguments so apply can repeat the call on a view later. Five commands use AddToEndSingleStrategy
 * and two use SkipStrategy, and the strategy decides what the queue keeps.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import android.net.Uri;

import java.util.List;
import java.util.Set;

/* Records each view command and replays it on all attached views. */
public class CommandingView extends ViewStateBase<ExportErrorView> implements ExportErrorView {

    /**
     * Carries the visibility flag so apply can repeat the same call on a view later.
     */
    public class ToggleListVisibilityCommand extends ViewCommand<ExportErrorView> {
        public final boolean visible;

        public ToggleListVisibilityCommand(boolean z) {
            // The tag names the view method. AddToEndSingleStrategy removes any queued command of
            // this class before appending this one, so after toggleListVisibility(true) and then
            // toggleListVisibility(false) only the false command remains queued.
            super("toggleListVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(ExportErrorView exportErrorView) {
            exportErrorView.toggleListVisibility(this.visible);
        }
    }

    @Override
    public void toggleListVisibility(boolean z) {
        ViewCommand toggleListVisibilityCommand = new ToggleListVisibilityCommand(z);
        // The queue is updated before any view is called, so the command is recorded even when no
        // view is attached.
        this.mViewCommands.beforeApply(toggleListVisibilityCommand);
        // With a null or empty view set, both the loop and afterApply are skipped, and the command
        // is only queued.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExportErrorView toggleListVisibility : this.mViews) {
                toggleListVisibility.toggleListVisibility(z);
            }
            // afterApply runs once after every attached view got the call, not once per view.
            this.mViewCommands.afterApply(toggleListVisibilityCommand);
        }
    }

    /**
     * Holds the loading progress bar flag. As with the list toggle, a newer call replaces the
     * queued one.
     */
    public class ToggleLoadingProgressBarVisibilityCommand extends ViewCommand<ExportErrorView> {
        public final boolean visible;

        public ToggleLoadingProgressBarVisibilityCommand(boolean z) {
            super("toggleLoadingProgressBarVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(ExportErrorView exportErrorView) {
            exportErrorView.toggleLoadingProgressBarVisibility(this.visible);
        }
    }

    @Override
    public void toggleLoadingProgressBarVisibility(boolean z) {
        ViewCommand toggleLoadingProgressBarVisibilityCommand = new ToggleLoadingProgressBarVisibilityCommand(z);
        this.mViewCommands.beforeApply(toggleLoadingProgressBarVisibilityCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExportErrorView toggleLoadingProgressBarVisibility : this.mViews) {
                toggleLoadingProgressBarVisibility.toggleLoadingProgressBarVisibility(z);
            }
            this.mViewCommands.afterApply(toggleLoadingProgressBarVisibilityCommand);
        }
    }

    /**
     * Stores the list reference as passed, not a copy, so changes made later to that list are seen
     * when apply runs again.
     */
    public class ShowFieldAndValuesCommand extends ViewCommand<ExportErrorView> {
        public final List<ExportState> items;

        public ShowFieldAndValuesCommand(List<ExportState> list) {
            super("showFieldAndValues", AddToEndSingleStrategy.class);
            this.items = list;
        }

        @Override
        public void apply(ExportErrorView exportErrorView) {
            exportErrorView.showFieldAndValues(this.items);
        }
    }

    @Override
    public void showFieldAndValues(List<ExportState> list) {
        ViewCommand showFieldAndValuesCommand = new ShowFieldAndValuesCommand(list);
        this.mViewCommands.beforeApply(showFieldAndValuesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExportErrorView showFieldAndValues : this.mViews) {
                // Every view receives the same list instance that the command holds.
                showFieldAndValues.showFieldAndValues(list);
            }
            this.mViewCommands.afterApply(showFieldAndValuesCommand);
        }
    }

    /**
     * Holds the error message text. A newer showErrorState replaces the queued command of this
     * class.
     */
    public class ShowErrorStateCommand extends ViewCommand<ExportErrorView> {
        public final String message;

        public ShowErrorStateCommand(String str) {
            super("showErrorState", AddToEndSingleStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(ExportErrorView exportErrorView) {
            exportErrorView.showErrorState(this.message);
        }
    }

    @Override
    public void showErrorState(String str) {
        ViewCommand showErrorStateCommand = new ShowErrorStateCommand(str);
        this.mViewCommands.beforeApply(showErrorStateCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExportErrorView showErrorState : this.mViews) {
                showErrorState.showErrorState(str);
            }
            this.mViewCommands.afterApply(showErrorStateCommand);
        }
    }

    public class SmoothScrollToLastPositionCommand extends ViewCommand<ExportErrorView> {
        public SmoothScrollToLastPositionCommand() {
            // SkipStrategy leaves the queue unchanged, so the scroll reaches only views attached
            // at the moment of the call and is not replayed.
            super("smoothScrollToLastPosition", SkipStrategy.class);
        }

        @Override
        public void apply(ExportErrorView exportErrorView) {
            exportErrorView.smoothScrollToLastPosition();
        }
    }

    @Override
    public void smoothScrollToLastPosition() {
        ViewCommand smoothScrollToLastPositionCommand = new SmoothScrollToLastPositionCommand();
        this.mViewCommands.beforeApply(smoothScrollToLastPositionCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExportErrorView smoothScrollToLastPosition : this.mViews) {
                smoothScrollToLastPosition.smoothScrollToLastPosition();
            }
            this.mViewCommands.afterApply(smoothScrollToLastPositionCommand);
        }
    }

    /**
     * Holds the export progress bar flag, queued under the same replace-the-previous rule as the
     * other toggles.
     */
    public class ToggleExportProgressBarVisibilityCommand extends ViewCommand<ExportErrorView> {
        public final boolean visible;

        public ToggleExportProgressBarVisibilityCommand(boolean z) {
            super("toggleExportProgressBarVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(ExportErrorView exportErrorView) {
            exportErrorView.toggleExportProgressBarVisibility(this.visible);
        }
    }

    @Override
    public void toggleExportProgressBarVisibility(boolean z) {
        ViewCommand toggleExportProgressBarVisibilityCommand = new ToggleExportProgressBarVisibilityCommand(z);
        this.mViewCommands.beforeApply(toggleExportProgressBarVisibilityCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExportErrorView toggleExportProgressBarVisibility : this.mViews) {
                toggleExportProgressBarVisibility.toggleExportProgressBarVisibility(z);
            }
            this.mViewCommands.afterApply(toggleExportProgressBarVisibilityCommand);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<ExportErrorView> {
        public final String message;
        public final Uri uri;

        public ShowErrorDialogCommand(String str, Uri uri) {
            // With SkipStrategy the dialog goes only to views attached now, and a view attaching
            // later does not get it again.
            super("showErrorDialog", SkipStrategy.class);
            this.message = str;
            this.uri = uri;
        }

        @Override
        public void apply(ExportErrorView exportErrorView) {
            exportErrorView.showErrorDialog(this.message, this.uri);
        }
    }

    @Override
    public void showErrorDialog(String str, Uri uri) {
        ViewCommand showErrorDialogCommand = new ShowErrorDialogCommand(str, uri);
        this.mViewCommands.beforeApply(showErrorDialogCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExportErrorView showErrorDialog : this.mViews) {
                showErrorDialog.showErrorDialog(str, uri);
            }
            this.mViewCommands.afterApply(showErrorDialogCommand);
        }
    }
}
