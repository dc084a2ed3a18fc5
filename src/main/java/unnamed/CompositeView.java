/*
 * A Moxy view state for FieldInfosView. Each call is wrapped in a command, handed to the command
 * queue through beforeApply, and then forwarded to every attached view. Both command classes use
 * AddToEndSingleStrategy, which keeps only the latest command of each kind in the queue. The
 * afterApply step runs only when at least one view is attached.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

public class CompositeView extends ViewStateBase<FieldInfosView> implements FieldInfosView {

    @Override
    public void showEmptyView() {
        ShowEmptyViewCommand emptyViewCommand = new ShowEmptyViewCommand();
        // beforeApply runs before any view is touched, so the command is queued even when no view
        // is attached.
        mViewCommands.beforeApply(emptyViewCommand);
        // With no attached views the method returns here, so afterApply is skipped for this
        // command.
        if (mViews == null || mViews.isEmpty()) return;

        for (FieldInfosView view : mViews) {
            view.showEmptyView();
        }

        mViewCommands.afterApply(emptyViewCommand);
    }

    @Override
    public void showFieldInfos(List<FieldInfo> fieldInfos) {
        ShowFieldInfosCommand fieldInfosCommand = new ShowFieldInfosCommand(fieldInfos);
        mViewCommands.beforeApply(fieldInfosCommand);
        if (mViews == null || mViews.isEmpty()) return;

        for (FieldInfosView view : mViews) {
            view.showFieldInfos(fieldInfos);
        }

        mViewCommands.afterApply(fieldInfosCommand);
    }

    public class ShowEmptyViewCommand extends ViewCommand<FieldInfosView> {
        public ShowEmptyViewCommand() {
            super("showEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FieldInfosView mvpView) {
            mvpView.showEmptyView();
        }
    }

    public class ShowFieldInfosCommand extends ViewCommand<FieldInfosView> {
        /**
         * This is the same list reference that was passed to showFieldInfos, so apply shows the
         * list as it is when apply runs.
         */
        public final List<FieldInfo> fieldInfos;

        public ShowFieldInfosCommand(List<FieldInfo> fieldInfos){
            super("showFieldInfos", AddToEndSingleStrategy.class);
            this.fieldInfos = fieldInfos;
        }

        @Override
        public void apply(FieldInfosView mvpView) {
            mvpView.showFieldInfos(fieldInfos);
        }
    }
}
