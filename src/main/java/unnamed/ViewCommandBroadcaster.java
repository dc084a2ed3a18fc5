package unnamed;

import java.util.List;

/**
 * Forwards each StoreView call to every attached view and records it as a command, so views that
 * attach later can be brought to the same state by replaying it.
 */
public class ViewCommandBroadcaster extends ViewStateBase<StoreView> implements StoreView {

    @Override
    public void toggleInventoryLoadingErrorViews(boolean storeLoadError) {
        ToggleInventoryLoadingErrorViewsCommand command
                = new ToggleInventoryLoadingErrorViewsCommand(storeLoadError);
        // The command is handed to mViewCommands before the empty check, so the call is kept even
        // when no view is attached yet.
        mViewCommands.if__2(command);

        // Without attached views the command stays queued for later replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views are called directly here; the command's own do__2 is not used for the attached
        // views.
        for (StoreView view : mViews) {
            view.toggleInventoryLoadingErrorViews(storeLoadError);
        }

        // Runs only after every attached view got the call; on the early return this step is
        // skipped and the command stays recorded.
        mViewCommands.do__2(command);
    }

    @Override
    public void setActionBar() {
        SetActionBarCommand command
                = new SetActionBarCommand();
        mViewCommands.if__2(command);

        // Same early return as in the other methods: the command stays recorded when mViews is
        // null or empty.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.setActionBar();
        }

        mViewCommands.do__2(command);
    }

    @Override
    public void addPriceContainerOnGlobalLayoutListener() {
        AddPriceContainerCommand command
                = new AddPriceContainerCommand();
        mViewCommands.if__2(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.addPriceContainerOnGlobalLayoutListener();
        }

        mViewCommands.do__2(command);
    }

    @Override
    public void closeStoreActivity() {
        CloseStoreActivityCommand command
                = new CloseStoreActivityCommand();
        mViewCommands.if__2(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.closeStoreActivity();
        }

        mViewCommands.do__2(command);
    }

    @Override
    public void toggleProgress(boolean show) {
        ToggleProgressCommand command
                = new ToggleProgressCommand(show);
        mViewCommands.if__2(command);

        // The progress command is built with Qca rather than Sca, so whatever mViewCommands does
        // by that class may treat it differently from most commands here.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.toggleProgress(show);
        }

        mViewCommands.do__2(command);
    }

    @Override
    public void setResultCodeOk() {
        SetResultCodeOkCommand command
                = new SetResultCodeOkCommand();
        mViewCommands.if__2(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.setResultCodeOk();
        }

        mViewCommands.do__2(command);
    }

    @Override
    public void togglePriceInfoViews(boolean show) {
        TogglePriceInfoViewsCommand command
                = new TogglePriceInfoViewsCommand(show);
        mViewCommands.if__2(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.togglePriceInfoViews(show);
        }

        mViewCommands.do__2(command);
    }

    @Override
    public void showCongratsOnPremiumViews() {
        ShowCongratsOnPremiumViewsCommand command
                = new ShowCongratsOnPremiumViewsCommand();
        mViewCommands.if__2(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.showCongratsOnPremiumViews();
        }

        mViewCommands.do__2(command);
    }

    @Override
    public void showFeatures() {
        ShowFeaturesCommand command
                = new ShowFeaturesCommand();
        mViewCommands.if__2(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.showFeatures();
        }

        mViewCommands.do__2(command);
    }

    /**
     * The list is stored by reference in the command, so changes made to it by the caller after
     * this call also show in a later replay.
     */
    @Override
    public void showSkus(List<StoreItem> skus) {
        ShowSkusCommand command
                = new ShowSkusCommand(skus);
        mViewCommands.if__2(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView view : mViews) {
            view.showSkus(skus);
        }

        mViewCommands.do__2(command);
    }

    /**
     * Each nested command pairs the method name with a class (Sca, Qca or Rca) passed to Oca, and
     * replays one call with the arguments captured at creation.
     */
    public class ToggleInventoryLoadingErrorViewsCommand extends Oca<StoreView> {

        public final boolean visible;

        public ToggleInventoryLoadingErrorViewsCommand(boolean visible) {
            // The name string matches the StoreView method it replays; keep the two in step when
            // renaming.
            super("toggleInventoryLoadingErrorViews", Sca.class);
            this.visible = visible;
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.toggleInventoryLoadingErrorViews(visible);
        }
    }

    public class SetActionBarCommand extends Oca<StoreView> {

        public SetActionBarCommand() {
            super("setActionBar", Sca.class);
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.setActionBar();
        }
    }

    public class AddPriceContainerCommand extends Oca<StoreView> {

        public AddPriceContainerCommand() {
            super("addPriceContainerOnGlobalLayoutListener", Sca.class);
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.addPriceContainerOnGlobalLayoutListener();
        }
    }

    public class CloseStoreActivityCommand extends Oca<StoreView> {

        public CloseStoreActivityCommand() {
            super("closeStoreActivity", Sca.class);
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.closeStoreActivity();
        }
    }

    /**
     * Unlike the other commands, this one passes Qca to Oca.
     */
    public class ToggleProgressCommand extends Oca<StoreView> {

        public final boolean visible;

        public ToggleProgressCommand(boolean visible) {
            super("toggleProgress", Qca.class);
            this.visible = visible;
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.toggleProgress(visible);
        }
    }

    public class SetResultCodeOkCommand extends Oca<StoreView> {

        public SetResultCodeOkCommand() {
            super("setResultCodeOk", Sca.class);
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.setResultCodeOk();
        }
    }

    public class TogglePriceInfoViewsCommand extends Oca<StoreView> {

        public final boolean visible;

        public TogglePriceInfoViewsCommand(boolean visible) {
            super("togglePriceInfoViews", Sca.class);
            this.visible = visible;
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.togglePriceInfoViews(visible);
        }
    }

    /**
     * Unlike the other commands, this one passes Rca to Oca.
     */
    public class ShowCongratsOnPremiumViewsCommand extends Oca<StoreView> {

        public ShowCongratsOnPremiumViewsCommand() {
            super("showCongratsOnPremiumViews", Rca.class);
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.showCongratsOnPremiumViews();
        }
    }

    public class ShowFeaturesCommand extends Oca<StoreView> {

        public ShowFeaturesCommand() {
            super("showFeatures", Sca.class);
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.showFeatures();
        }
    }

    public class ShowSkusCommand extends Oca<StoreView> {

        public final List<StoreItem> skus;

        public ShowSkusCommand(List<StoreItem> skus) {
            super("showSkus", Sca.class);
            this.skus = skus;
        }

        @Override
        public void do__2(StoreView mvpView) {
            mvpView.showSkus(skus);
        }
    }
}
