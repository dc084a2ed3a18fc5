/*
 * Moxy view state for RecognitionView2. Each view method becomes a ViewCommand whose strategy
 * class decides whether the command is queued for replay, and apply records the command and then
 * delivers it to every attached view.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

/**
 * View state of SalesforceMappingPresenter (the CRM mapping screen): each call is forwarded to the
 * attached views; the screen's state is kept (one of a kind) for views that attach later, the
 * intro message, retry and the scroll are not.
 */
public class MappingViewState extends ViewStateBase<RecognitionView2> implements RecognitionView2 {

    @Override
    public void setButtonEnabled(final boolean enabled) {
        // AddToEndSingleStrategy keeps only the newest call of this command in the queue, so a
        // view attaching later sees the last enabled state.
        apply(new ViewCommand<RecognitionView2>("setButtonEnabled", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RecognitionView2 view) {
                view.setButtonEnabled(enabled);
            }
        });
    }

    @Override
    public void showItems(final List<ExportState> list) {
        // The list is captured as given, so a replay hands the attached view the same list object.
        apply(new ViewCommand<RecognitionView2>("showItems", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RecognitionView2 view) {
                view.showItems(list);
            }
        });
    }

    @Override
    public void setLoading(final boolean loading) {
        apply(new ViewCommand<RecognitionView2>("setLoading", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RecognitionView2 view) {
                view.setLoading(loading);
            }
        });
    }

    @Override
    public void hideProgress() {
        apply(new ViewCommand<RecognitionView2>("hideProgress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RecognitionView2 view) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void retry() {
        // SkipStrategy leaves the command out of the queue, so only views attached at call time
        // run it.
        apply(new ViewCommand<RecognitionView2>("retry", SkipStrategy.class) {
            @Override
            public void apply(RecognitionView2 view) {
                view.retry();
            }
        });
    }

    @Override
    public void showLongMessage() {
        apply(new ViewCommand<RecognitionView2>("showLongMessage", SkipStrategy.class) {
            @Override
            public void apply(RecognitionView2 view) {
                view.showLongMessage();
            }
        });
    }

    @Override
    public void smoothScrollToLastPosition() {
        apply(new ViewCommand<RecognitionView2>("smoothScrollToLastPosition", SkipStrategy.class) {
            @Override
            public void apply(RecognitionView2 view) {
                view.smoothScrollToLastPosition();
            }
        });
    }

    private void apply(ViewCommand<RecognitionView2> command) {
        // Recorded first, so the command is in the queue even when no view is attached yet.
        mViewCommands.beforeApply(command);
        // mViews is null or empty before any view attaches; the command then waits in the queue,
        // and afterApply is not reached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (RecognitionView2 view : mViews) {
            command.apply(view);
        }
        // Reached only after at least one view ran the command, letting its strategy update the
        // queue after delivery.
        mViewCommands.afterApply(command);
    }
}
