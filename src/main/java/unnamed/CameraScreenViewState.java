/*
 * Sits between the presenter and the attached views. Each interface method wraps its arguments in
 * a command, apply sends the command to every attached view, and mViewCommands keeps whatever a
 * later view must replay. A command's tag and strategy decide what is kept: AddToEndSingleStrategy
 * keeps only the latest command with that tag, and OneExecutionStateStrategy removes the command
 * once it has run.
 */
package unnamed;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * View state of the camera screen: the capture scenario, the controls' state and the preview are
 * replayed to a view that attaches later; errors, messages, the gallery and the result go once.
 */
public class CameraScreenViewState extends ViewStateBase<CameraScreenView> implements CameraScreenView {
    public final void apply(CameraCommand command) {
        // beforeApply runs first, so the command is queued even when no view is attached, and a
        // view that attaches later receives it.
        mViewCommands.beforeApply(command);
        // Returning early skips afterApply. A one-shot command such as close therefore stays
        // queued until a view attaches and runs it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CameraScreenView view : mViews) {
            command.apply(view);
        }
        // afterApply runs only after every view has received the command; one-execution commands
        // leave the queue at this point.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        apply(new ShowErrorCommand(throwable));
    }

    @Override
    public void showMessage(int messageRes) {
        apply(new ShowMessageCommand(messageRes));
    }

    @Override
    public void close() {
        apply(new CloseCommand());
    }

    @Override
    public void setCaptureScenario(PictureCaptureController scenario) {
        apply(new SetCaptureScenarioCommand(scenario));
    }

    @Override
    public void updateViewState(ScreenState viewState) {
        apply(new UpdateViewStateCommand(viewState));
    }

    @Override
    public void showResultPreview(Bitmap imageBitmap) {
        apply(new ShowResultPreviewCommand(imageBitmap));
    }

    @Override
    public void openGallery(GalleryScreenParams params) {
        apply(new OpenGalleryCommand(params));
    }

    @Override
    public void finishWithResult(RecognitionScreenParams params) {
        apply(new FinishWithResultCommand(params));
    }

    /**
     * Base of every command here. Its constructor is package-private, so only classes in this
     * package can extend it.
     */
    public abstract static class CameraCommand extends ViewCommand<CameraScreenView> {
        CameraCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }
    }

    /**
     * One-shot: the error is shown to the views attached now, and is not replayed to a view that
     * attaches later.
     */
    public static class ShowErrorCommand extends CameraCommand {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(CameraScreenView view) {
            view.showError(throwable);
        }
    }

    public static class ShowMessageCommand extends CameraCommand {
        public final int messageRes;

        ShowMessageCommand(int messageRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(CameraScreenView view) {
            view.showMessage(messageRes);
        }
    }

    public static class CloseCommand extends CameraCommand {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CameraScreenView view) {
            view.close();
        }
    }

    /**
     * Kept in the queue, so every view that attaches later is given the controller again.
     */
    public static class SetCaptureScenarioCommand extends CameraCommand {
        public final PictureCaptureController scenario;

        SetCaptureScenarioCommand(PictureCaptureController scenario) {
            super("setCaptureScenario", AddToEndSingleStrategy.class);
            this.scenario = scenario;
        }

        @Override
        public void apply(CameraScreenView view) {
            view.setCaptureScenario(scenario);
        }
    }

    /**
     * Only the latest state is kept: after three updates with no view attached, a new view gets
     * one call, with the third state.
     */
    public static class UpdateViewStateCommand extends CameraCommand {
        public final ScreenState viewState;

        UpdateViewStateCommand(ScreenState viewState) {
            super("updateViewState", AddToEndSingleStrategy.class);
            this.viewState = viewState;
        }

        @Override
        public void apply(CameraScreenView view) {
            view.updateViewState(viewState);
        }
    }

    /**
     * A later null replaces the held bitmap in the queue, so the cleared preview is replayed
     * rather than the old picture.
     */
    public static class ShowResultPreviewCommand extends CameraCommand {
        public final Bitmap imageBitmap;

        ShowResultPreviewCommand(Bitmap imageBitmap) {
            super("showResultPreview", AddToEndSingleStrategy.class);
            this.imageBitmap = imageBitmap;
        }

        @Override
        public void apply(CameraScreenView view) {
            view.showResultPreview(imageBitmap);
        }
    }

    /**
     * One-shot, so the gallery does not reopen when a view attaches again.
     */
    public static class OpenGalleryCommand extends CameraCommand {
        public final GalleryScreenParams params;

        OpenGalleryCommand(GalleryScreenParams params) {
            super("openGallery", OneExecutionStateStrategy.class);
            this.params = params;
        }

        @Override
        public void apply(CameraScreenView view) {
            view.openGallery(params);
        }
    }

    /**
     * One-shot, so the result is delivered once and not again to a later view.
     */
    public static class FinishWithResultCommand extends CameraCommand {
        public final RecognitionScreenParams params;

        FinishWithResultCommand(RecognitionScreenParams params) {
            super("finishWithResult", OneExecutionStateStrategy.class);
            this.params = params;
        }

        @Override
        public void apply(CameraScreenView view) {
            view.finishWithResult(params);
        }
    }
}
