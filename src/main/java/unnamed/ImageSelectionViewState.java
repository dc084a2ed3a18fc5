/*
 * Stands between a presenter and its attached ScenarioViews. Each call wraps its arguments in a
 * command and records it with beforeApply before the views are checked, so the command is stored
 * even when no view is attached. The call then goes to every attached view, and afterApply runs
 * only when at least one view received it.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class ImageSelectionViewState extends ViewStateBase<ScenarioView> implements ScenarioView {

	@Override
	public void showState(BucketImagesViewState state) {
		ViewStateChangedCommand command = new ViewStateChangedCommand(state);
		mViewCommands.beforeApply(command);
		if (mViews != null && !mViews.isEmpty()) {
			for (ScenarioView view : mViews) {
				view.showState(state);
			}
			mViewCommands.afterApply(command);
		}
	}

	@Override
	public void showError(BucketImage imageInfo, Throwable throwable) {
		ImageCanNotBeSelectedCommand command = new ImageCanNotBeSelectedCommand(imageInfo, throwable);
		mViewCommands.beforeApply(command);
		if (mViews != null && !mViews.isEmpty()) {
			for (ScenarioView view : mViews) {
				view.showError(imageInfo, throwable);
			}
			mViewCommands.afterApply(command);
		}
	}

	public class ImageCanNotBeSelectedCommand extends ViewCommand<ScenarioView> {
		public final BucketImage image;
		public final Throwable error;

		public ImageCanNotBeSelectedCommand(BucketImage image, Throwable error) {
			// Registered under the name onImageCanNotBeSelected with SkipStrategy; apply sends the
			// stored image and error to a view again.
			super("onImageCanNotBeSelected", SkipStrategy.class);
			this.image = image;
			this.error = error;
		}

		@Override
		public void apply(ScenarioView view) {
			view.showError(this.image, this.error);
		}
	}

	public class ViewStateChangedCommand extends ViewCommand<ScenarioView> {
		public final BucketImagesViewState state;

		public ViewStateChangedCommand(BucketImagesViewState state) {
			// Uses AddToEndSingleStrategy, whereas the error command uses SkipStrategy; apply
			// sends the stored state again.
			super("onViewStateChanged", AddToEndSingleStrategy.class);
			this.state = state;
		}

		@Override
		public void apply(ScenarioView view) {
			view.showState(this.state);
		}
	}
}
