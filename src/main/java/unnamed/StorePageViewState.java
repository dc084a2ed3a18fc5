/*
 * Implements StorePageView as a Moxy view state. Each call becomes a command, is recorded in
 * mViewCommands, runs on every attached view and is then reported as applied. Commands recorded
 * while no view is attached stay queued and replay when a view attaches, so progress, errors,
 * prices and products survive recreation. Each command's tag is its method name, and its strategy
 * decides what stays queued.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.util.List;

/**
 * View state of the store screen: each part's last state is replayed to a view that attaches
 * later; closing and the result happen once.
 */
public class StorePageViewState extends ViewStateBase<StorePageView> implements StorePageView {
    @Override
    public void closeScreen() {
        // Uses one-execution: queued while no view is attached, then dropped once applied, so a
        // recreated screen is not closed again.
        CloseScreenCommand command = new CloseScreenCommand();
        mViewCommands.beforeApply(command);
        // This early return skips afterApply, so a call made with no view attached waits in the
        // queue instead of being lost. The same holds in every method below.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.closeScreen();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setupToolbar() {
        // Uses add-to-end-single: a new setupToolbar replaces the queued one, so a reattaching
        // view sets up its toolbar once, however often this was called.
        SetupToolbarCommand command = new SetupToolbarCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.setupToolbar();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // For example, setProgressVisible(true) followed by (false) leaves only the false command
        // queued, so a recreated view hides the spinner. Each method has its own tag, so this
        // replacement never removes another kind of command.
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.setProgressVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setInventoryErrorVisible(boolean visible) {
        // Has its own tag, separate from progress and price. loadInventory sets all three, and
        // each keeps its last value for replay.
        SetInventoryErrorVisibleCommand command = new SetInventoryErrorVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.setInventoryErrorVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setPriceInfoVisible(boolean visible) {
        // The last value wins. After a successful load this is true, so a reattached view shows
        // the price info again.
        SetPriceInfoVisibleCommand command = new SetPriceInfoVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.setPriceInfoVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPremiumActivated() {
        // Kept in the queue, so a screen recreated after premium was found shows it as active
        // again.
        ShowPremiumActivatedCommand command = new ShowPremiumActivatedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.showPremiumActivated();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showFeatures() {
        // Replayed on every attach, so the features appear again in a new view without the
        // presenter calling onViewReady again.
        ShowFeaturesCommand command = new ShowFeaturesCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.showFeatures();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setResultOk() {
        // One-execution, like closeScreen. StorePresenter sends this before closeScreen, and the
        // queue keeps that order, so the result is set before the screen closes even on replay.
        SetResultOkCommand command = new SetResultOkCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.setResultOk();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showProducts(List<StoreItem> storeItems) {
        // The command holds this same list object, so the replay shows the list as it is at replay
        // time. StorePresenter replaces its list rather than changing it.
        ShowProductsCommand command = new ShowProductsCommand(storeItems);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.showProducts(storeItems);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void adjustPurchaseStateMargins() {
        // Add-to-end-single, so the margin adjustment is made again on every newly attached view.
        AdjustPurchaseStateMarginsCommand command = new AdjustPurchaseStateMarginsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StorePageView view : mViews) {
            view.adjustPurchaseStateMargins();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Replay calls apply on each newly attached view, so every apply must make the same view call
     * as the matching method above.
     */
    public class CloseScreenCommand extends ViewCommand<StorePageView> {

        CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StorePageView view) {
            view.closeScreen();
        }
    }

    public class SetupToolbarCommand extends ViewCommand<StorePageView> {

        SetupToolbarCommand() {
            super("setupToolbar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StorePageView view) {
            view.setupToolbar();
        }
    }

    /**
     * Carries the flag, so the replay restores the last value that was sent.
     */
    public class SetProgressVisibleCommand extends ViewCommand<StorePageView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StorePageView view) {
            view.setProgressVisible(visible);
        }
    }

    public class SetInventoryErrorVisibleCommand extends ViewCommand<StorePageView> {
        public final boolean visible;

        SetInventoryErrorVisibleCommand(boolean visible) {
            super("setInventoryErrorVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StorePageView view) {
            view.setInventoryErrorVisible(visible);
        }
    }

    public class SetPriceInfoVisibleCommand extends ViewCommand<StorePageView> {
        public final boolean visible;

        SetPriceInfoVisibleCommand(boolean visible) {
            super("setPriceInfoVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StorePageView view) {
            view.setPriceInfoVisible(visible);
        }
    }

    public class ShowPremiumActivatedCommand extends ViewCommand<StorePageView> {

        ShowPremiumActivatedCommand() {
            super("showPremiumActivated", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StorePageView view) {
            view.showPremiumActivated();
        }
    }

    public class ShowFeaturesCommand extends ViewCommand<StorePageView> {

        ShowFeaturesCommand() {
            super("showFeatures", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StorePageView view) {
            view.showFeatures();
        }
    }

    public class SetResultOkCommand extends ViewCommand<StorePageView> {

        SetResultOkCommand() {
            super("setResultOk", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StorePageView view) {
            view.setResultOk();
        }
    }

    /**
     * Queued with the products it was created with, which a new call replaces.
     */
    public class ShowProductsCommand extends ViewCommand<StorePageView> {
        public final List<StoreItem> storeItems;

        ShowProductsCommand(List<StoreItem> storeItems) {
            super("showProducts", AddToEndSingleStrategy.class);
            this.storeItems = storeItems;
        }

        @Override
        public void apply(StorePageView view) {
            view.showProducts(storeItems);
        }
    }

    public class AdjustPurchaseStateMarginsCommand extends ViewCommand<StorePageView> {

        AdjustPurchaseStateMarginsCommand() {
            super("adjustPurchaseStateMargins", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StorePageView view) {
            view.adjustPurchaseStateMargins();
        }
    }
}
