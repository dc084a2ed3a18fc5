/*
 * Relays each StoreView call from a presenter to all attached StoreView instances, while also
 * recording the call as a ViewCommand that can later be replayed on a view through its apply
 * method. Each public method builds the matching nested command and hands it to
 * mViewCommands.beforeApply. It then calls the same method on each view in mViews and finally
 * calls afterApply. The nested command classes hold the captured arguments and name a strategy
 * class. mViews and mViewCommands come from ViewStateBase and are shared by every method here.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class ViewCommandBroadcaster extends ViewStateBase<StoreView> implements StoreView {

    @Override
    public void toggleInventoryLoadingErrorViews(boolean storeLoadError) {
        ToggleInventoryLoadingErrorViewsCommand command
                = new ToggleInventoryLoadingErrorViewsCommand(storeLoadError);
        mViewCommands.beforeApply(command);

        // Without attached views the command stays queued for later replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views are called directly here; the command's own apply is not used for the attached
        // views.
        for (StoreView view : mViews) {
            view.toggleInventoryLoadingErrorViews(storeLoadError);
        }

        // afterApply runs only after every attached view has received the call. The early return
        // above skips it, so the record stays exactly as beforeApply left it.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setActionBar() {
        SetActionBarCommand command
                = new SetActionBarCommand();
        // The remaining methods follow the same four steps as toggleInventoryLoadingErrorViews.
        // beforeApply has to stay first, because the early return for no views would otherwise
        // leave the call unrecorded.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            // If one view throws, the loop stops: later views miss the call and afterApply is
            // never reached.
            view.setActionBar();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void addPriceContainerOnGlobalLayoutListener() {
        AddPriceContainerCommand command
                = new AddPriceContainerCommand();
        // This command captures no arguments, so a replay only repeats the bare call.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.addPriceContainerOnGlobalLayoutListener();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void closeStoreActivity() {
        CloseStoreActivityCommand command
                = new CloseStoreActivityCommand();
        mViewCommands.beforeApply(command);

        // With no view attached, the close request reaches no activity now; it exists only as the
        // recorded command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.closeStoreActivity();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void toggleProgress(boolean show) {
        ToggleProgressCommand command
                = new ToggleProgressCommand(show);
        // Calling toggleProgress(true) and then toggleProgress(false) creates two separate
        // commands, each with its own flag. Which of them stay in mViewCommands is decided there,
        // not in this class.
        mViewCommands.beforeApply(command);

        // The progress command is built with AddToEndSingleStrategy rather than OneExecutionStateStrategy, so whatever mViewCommands does
        // by that class may treat it differently from most commands here.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.toggleProgress(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setResultCodeOk() {
        SetResultCodeOkCommand command
                = new SetResultCodeOkCommand();
        // Like the other methods, this records the call before checking for views, so the record
        // does not depend on whether a view is attached.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.setResultCodeOk();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void togglePriceInfoViews(boolean show) {
        TogglePriceInfoViewsCommand command
                = new TogglePriceInfoViewsCommand(show);
        // The show argument is copied into the command's visible field, so a replay uses this
        // call's value even if later calls pass a different one.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.togglePriceInfoViews(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showCongratsOnPremiumViews() {
        ShowCongratsOnPremiumViewsCommand command
                = new ShowCongratsOnPremiumViewsCommand();
        // beforeApply receives the command built with AddToEndStrategy, while the delivery steps
        // are the same as in every other method.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.showCongratsOnPremiumViews();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showFeatures() {
        ShowFeaturesCommand command
                = new ShowFeaturesCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.showFeatures();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSkus(List<StoreItem> skus) {
        ShowSkusCommand command
                = new ShowSkusCommand(skus);
        // The command keeps the same List reference that was passed in, so changes made to that
        // list before a replay show up in the replayed showSkus.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            // Every attached view receives the identical list instance.
            view.showSkus(skus);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command pairs the method name with a class (OneExecutionStateStrategy, AddToEndSingleStrategy or AddToEndStrategy) passed to ViewCommand, and
     * replays one call with the arguments captured at creation.
     */
    public class ToggleInventoryLoadingErrorViewsCommand extends ViewCommand<StoreView> {

        /**
         * Set once at construction and passed unchanged by apply on each replay.
         */
        public final boolean visible;

        public ToggleInventoryLoadingErrorViewsCommand(boolean visible) {
            // The name string matches the StoreView method that apply calls.
            super("toggleInventoryLoadingErrorViews", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StoreView mvpView) {
            // apply targets one view; the broadcast loop in toggleInventoryLoadingErrorViews calls
            // the views directly and does not use it.
            mvpView.toggleInventoryLoadingErrorViews(visible);
        }
    }

    public class SetActionBarCommand extends ViewCommand<StoreView> {

        public SetActionBarCommand() {
            // With no fields, every instance of this command replays the same call.
            super("setActionBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.setActionBar();
        }
    }

    public class AddPriceContainerCommand extends ViewCommand<StoreView> {

        public AddPriceContainerCommand() {
            super("addPriceContainerOnGlobalLayoutListener", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.addPriceContainerOnGlobalLayoutListener();
        }
    }

    public class CloseStoreActivityCommand extends ViewCommand<StoreView> {

        public CloseStoreActivityCommand() {
            super("closeStoreActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.closeStoreActivity();
        }
    }

    /**
     * Unlike the other commands, this one passes AddToEndSingleStrategy to ViewCommand.
     */
    public class ToggleProgressCommand extends ViewCommand<StoreView> {

        /**
         * Holds the show flag of the toggleProgress call that created this command.
         */
        public final boolean visible;

        public ToggleProgressCommand(boolean visible) {
            super("toggleProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.toggleProgress(visible);
        }
    }

    public class SetResultCodeOkCommand extends ViewCommand<StoreView> {

        public SetResultCodeOkCommand() {
            super("setResultCodeOk", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.setResultCodeOk();
        }
    }

    public class TogglePriceInfoViewsCommand extends ViewCommand<StoreView> {

        /**
         * Holds the show argument from togglePriceInfoViews under the name visible.
         */
        public final boolean visible;

        public TogglePriceInfoViewsCommand(boolean visible) {
            super("togglePriceInfoViews", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.togglePriceInfoViews(visible);
        }
    }

    /**
     * Unlike the other commands, this one passes AddToEndStrategy to ViewCommand.
     */
    public class ShowCongratsOnPremiumViewsCommand extends ViewCommand<StoreView> {

        public ShowCongratsOnPremiumViewsCommand() {
            super("showCongratsOnPremiumViews", AddToEndStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.showCongratsOnPremiumViews();
        }
    }

    public class ShowFeaturesCommand extends ViewCommand<StoreView> {

        public ShowFeaturesCommand() {
            // The command carries no state, so two instances differ only in when they were
            // recorded.
            super("showFeatures", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.showFeatures();
        }
    }

    public class ShowSkusCommand extends ViewCommand<StoreView> {

        /**
         * Same list reference as given to showSkus, not a copy.
         */
        public final List<StoreItem> skus;

        public ShowSkusCommand(List<StoreItem> skus) {
            super("showSkus", OneExecutionStateStrategy.class);
            this.skus = skus;
        }

        @Override
        public void apply(StoreView mvpView) {
            // Repeats showSkus on a single view with the list captured at creation.
            mvpView.showSkus(skus);
        }
    }
}
