/*
 * Stands in for ImagesView between the presenter and its views: each method wraps the call in a
 * ViewCommand, lets the command queue record it, then runs it on every attached view. Title,
 * loading and progress use AddToEndSingleStrategy, so only the latest command of each tag is kept.
 * showContent, showEmptyState and showMessage use OneExecutionStateStrategy, so they are dropped
 * once run.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The sign-in screen's view state: each call goes to the attached views and is kept as a command
 * for a view that attaches later. The page, the web view and the progress keep their last state;
 * the messages and the screen's result run once.
 */
public class KloudlessSignInViewState extends ViewStateBase<ImagesView> implements ImagesView {

    public void apply(ViewCommand<ImagesView> command) {
        // beforeApply always runs, so the command is queued even when no view is attached.
        // afterApply, which lets the strategy drop the command again, only runs once the command
        // has reached at least one view.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ImagesView view : this.mViews) {
                command.apply(view);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showTitle(final String url) {
        // The tag string names the command; under AddToEndSingleStrategy a later showTitle
        // replaces the kept one, so a view attaching later gets only the last URL.
        apply(new ViewCommand<ImagesView>("showTitle", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ImagesView view) {
                view.showTitle(url);
            }
        });
    }

    @Override
    public void setLoadingVisible(final boolean visible) {
        apply(new ViewCommand<ImagesView>("setLoadingVisible", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ImagesView view) {
                view.setLoadingVisible(visible);
            }
        });
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        apply(new ViewCommand<ImagesView>("setProgressVisible", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ImagesView view) {
                view.setProgressVisible(visible);
            }
        });
    }

    @Override
    public void showContent() {
        apply(new ViewCommand<ImagesView>("showContent", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ImagesView view) {
                view.showContent();
            }
        });
    }

    @Override
    public void showEmptyState() {
        apply(new ViewCommand<ImagesView>("showEmptyState", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ImagesView view) {
                view.showEmptyState();
            }
        });
    }

    @Override
    public void showMessage(final int resultCode) {
        apply(new ViewCommand<ImagesView>("showMessage", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ImagesView view) {
                view.showMessage(resultCode);
            }
        });
    }
}
