/*
 * Forwards each view call to every attached view. Only render is recorded as a RenderCommand in
 * mViewCommands, so it can be replayed later. The other three calls are sent straight to the
 * current views and kept nowhere.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The album list's view state: the latest rendered state is replayed to a view that attaches
 * again; errors, bucket clicks and choices go only to the views attached now.
 */
public class BucketsViewCommands extends ViewStateBase<BucketsView> implements BucketsView {

    @Override
    public void render(BucketsViewState viewState) {
        RenderCommand command = new RenderCommand(viewState);
        // Under AddToEndSingleStrategy, queuing a new render replaces the earlier render command.
        // Only the latest state stays to be replayed.
        mViewCommands.beforeApply(command);
        // With no views attached the command stays queued, so the next view to attach receives
        // this state.
        if (mViews != null && !mViews.isEmpty()) {
            for (BucketsView view : mViews) {
                view.render(viewState);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showImageSelectionError(BucketImage bucketImage, Throwable throwable) {
        // These events are not stored, so a view that attaches afterwards never receives them.
        for (BucketsView view : mViews) {
            view.showImageSelectionError(bucketImage, throwable);
        }
    }

    @Override
    public void onBucketClicked(Bucket bucket) {
        for (BucketsView view : mViews) {
            view.onBucketClicked(bucket);
        }
    }

    @Override
    public void onChoiceChanged(Choice<BucketImage> choice) {
        for (BucketsView view : mViews) {
            view.onChoiceChanged(choice);
        }
    }

    public class RenderCommand extends ViewCommand<BucketsView> {
        public final BucketsViewState viewState;

        public RenderCommand(BucketsViewState viewState) {
            // The "render" tag and the strategy class together decide how this command is queued
            // and replaced.
            super("render", AddToEndSingleStrategy.class);
            this.viewState = viewState;
        }

        @Override
        public void apply(BucketsView view) {
            view.render(this.viewState);
        }
    }
}
