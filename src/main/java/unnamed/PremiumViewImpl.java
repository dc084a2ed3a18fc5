/*
 * Relays PremiumView calls to the attached views while also routing each call as a command through
 * the view-state command queue. Each method builds its command, passes it to beforeApply, calls
 * the same method on every attached view, and then calls afterApply. All three commands use
 * SkipStrategy, the MVP library strategy for one-off actions. Each command's apply replays its
 * call on a single view.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class PremiumViewImpl extends ViewStateBase<PremiumView> implements PremiumView {

    public class ShowPremiumRequiredCommand extends ViewCommand<PremiumView> {
        public ShowPremiumRequiredCommand() {
            // The tag passed to super names the view method this command replays.
            super("showPremiumRequiredMessage", SkipStrategy.class);
        }

        @Override
        public void apply(PremiumView premiumView) {
            premiumView.showPremiumRequiredMessage();
        }
    }

    @Override
    public void showPremiumRequiredMessage() {
        ShowPremiumRequiredCommand showPremiumRequiredCommand = new ShowPremiumRequiredCommand();
        this.mViewCommands.beforeApply(showPremiumRequiredCommand);
        // afterApply runs only when at least one view received the call; with no views attached,
        // only beforeApply has seen the command.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PremiumView premiumView : this.mViews) {
                premiumView.showPremiumRequiredMessage();
            }
            this.mViewCommands.afterApply(showPremiumRequiredCommand);
        }
    }

    public class StartStoreCommand extends ViewCommand<PremiumView> {
        public StartStoreCommand() {
            super("startStoreActivity", SkipStrategy.class);
        }

        @Override
        public void apply(PremiumView premiumView) {
            premiumView.startStoreActivity();
        }
    }

    @Override
    public void startStoreActivity() {
        StartStoreCommand startStoreCommand = new StartStoreCommand();
        this.mViewCommands.beforeApply(startStoreCommand);
        // Same pattern as above: afterApply runs only when a view is attached.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PremiumView premiumView : this.mViews) {
                premiumView.startStoreActivity();
            }
            this.mViewCommands.afterApply(startStoreCommand);
        }
    }

    public class CloseScreenCommand extends ViewCommand<PremiumView> {
        public CloseScreenCommand() {
            super("closeScreen", SkipStrategy.class);
        }

        @Override
        public void apply(PremiumView premiumView) {
            premiumView.closeScreen();
        }
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        this.mViewCommands.beforeApply(closeScreenCommand);
        // Same pattern again for closing the screen.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PremiumView premiumView : this.mViews) {
                premiumView.closeScreen();
            }
            this.mViewCommands.afterApply(closeScreenCommand);
        }
    }
}
