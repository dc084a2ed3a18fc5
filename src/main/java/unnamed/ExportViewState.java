/*
 * Records each ExportView call as a Moxy ViewCommand and replays it to every attached view. Each
 * command uses AddToEndSingleStrategy, under which a new command replaces the older one of the
 * same kind. A view that attaches later therefore gets only the latest title, value and edited
 * value.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/**
 * View state of ExportPresenter: each call is forwarded to the attached views and kept (one of a
 * kind) for views that attach later.
 */
public class ExportViewState extends ViewStateBase<ExportView> implements ExportView {

    @Override
    public void setTitle(final String title) {
        apply(new ViewCommand<ExportView>("setTitle", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ExportView view) {
                view.setTitle(title);
            }
        });
    }

    @Override
    public void setValue(final String value) {
        apply(new ViewCommand<ExportView>("setValue", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ExportView view) {
                view.setValue(value);
            }
        });
    }

    @Override
    public void setEditedValue(final String value) {
        apply(new ViewCommand<ExportView>("setEditedValue", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ExportView view) {
                view.setEditedValue(value);
            }
        });
    }

    private void apply(ViewCommand<ExportView> command) {
        // The command is registered before the views are checked, so it is kept for later replay
        // even when no view is attached.
        mViewCommands.beforeApply(command);
        // With no views attached, the command is stored but not run, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ExportView view : mViews) {
            command.apply(view);
        }
        mViewCommands.afterApply(command);
    }
}
