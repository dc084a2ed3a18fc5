/*
 * View-state proxy that the presenter calls in place of a RecognitionView. For each call it builds
 * a command holding the arguments and hands it to the command store through beforeApply. It then
 * forwards the call to every attached view and finally calls afterApply. The stored commands can
 * be replayed onto views that attach later. How long each one is kept depends on its strategy:
 * AddToEndSingleStrategy keeps only the latest command of that kind, while SkipStrategy commands
 * are not kept for views that attach later.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class SalesforceViewProxy extends ViewStateBase<RecognitionView>
    implements RecognitionView
{
    @Override
    public void showAnalyticsEnabled(boolean value) {
        final ShowAnalyticsEnabledCommand command = new ShowAnalyticsEnabledCommand(value);
        // beforeApply runs ahead of the view check, so the command reaches the store even when no
        // view is attached.
        mViewCommands.beforeApply(command);

        // With no attached views the method returns here and afterApply is not called; the command
        // is then applied only by replay.
        if (mViews == null || mViews.isEmpty()) return;

        for (RecognitionView view : mViews) {
            view.showAnalyticsEnabled(value);
        }

        // Called only after at least one view has received the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void updateMitavikAccount(boolean isEnabled) {
        final UpdateMitavikAccountCommand command = new UpdateMitavikAccountCommand(isEnabled);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (RecognitionView view : mViews) {
            view.updateMitavikAccount(isEnabled);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAdsEnabled(boolean value) {
        final ShowAdsEnabledCommand command = new ShowAdsEnabledCommand(value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (RecognitionView view : mViews) {
            view.showAdsEnabled(value);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void restoreAccountDescription() {
        final RestoreAccountDescriptionCommand command = new RestoreAccountDescriptionCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (RecognitionView view : mViews) {
            view.restoreAccountDescription();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAccountEmail(String message) {
        final ShowAccountEmailCommand command = new ShowAccountEmailCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (RecognitionView view : mViews) {
            view.showAccountEmail(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideSalesforceUI() {
        final HideSalesforceUICommand command = new HideSalesforceUICommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (RecognitionView view : mViews) {
            view.hideSalesforceUI();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openSalesforceSettingsScreen() {
        final OpenSalesforceSettingsScreenCommand command = new OpenSalesforceSettingsScreenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (RecognitionView view : mViews) {
            view.openSalesforceSettingsScreen();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the enabled flag for the account-update call; under AddToEndSingleStrategy only the
     * latest value is kept.
     */
    public class UpdateMitavikAccountCommand extends ViewCommand<RecognitionView> {
        public UpdateMitavikAccountCommand(boolean enabled) {
            super("updateMitavikAccount", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RecognitionView mvpView) {
            mvpView.updateMitavikAccount(this.enabled);
        }

        public final boolean enabled;
    }

    /**
     * SkipStrategy: the analytics flag goes only to views attached at call time.
     */
    public class ShowAnalyticsEnabledCommand extends ViewCommand<RecognitionView> {
        public ShowAnalyticsEnabledCommand(boolean enabled) {
            super("showAnalyticsEnabled", SkipStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RecognitionView mvpView) {
            mvpView.showAnalyticsEnabled(this.enabled);
        }

        public final boolean enabled;
    }


    /**
     * SkipStrategy, like the analytics command, so a view that attaches later does not get this
     * flag.
     */
    public class ShowAdsEnabledCommand extends ViewCommand<RecognitionView> {
        public ShowAdsEnabledCommand(boolean enabled) {
            super("showAdsEnabled", SkipStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RecognitionView mvpView) {
            mvpView.showAdsEnabled(this.enabled);
        }

        public final boolean enabled;
    }

    /**
     * Has no arguments; AddToEndSingleStrategy keeps at most one pending copy.
     */
    public class RestoreAccountDescriptionCommand extends ViewCommand<RecognitionView> {
        public RestoreAccountDescriptionCommand() {
            super("restoreAccountDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RecognitionView mvpView) {
            mvpView.restoreAccountDescription();
        }
    }

    /**
     * The message string is stored as given and passed on each time the command is applied.
     */
    public class ShowAccountEmailCommand extends ViewCommand<RecognitionView> {
        public ShowAccountEmailCommand(String message) {
            super("showAccountEmail", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RecognitionView mvpView) {
            mvpView.showAccountEmail(this.message);
        }

        public final String message;
    }

    /**
     * Uses AddToEndSingleStrategy, so a view that attaches later still gets the hide call.
     */
    public class HideSalesforceUICommand extends ViewCommand<RecognitionView> {
        public HideSalesforceUICommand() {
            super("hideSalesforceUI", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RecognitionView mvpView) {
            mvpView.hideSalesforceUI();
        }
    }

    /**
     * Under SkipStrategy the screen is opened only by views attached at call time, so it is not
     * reopened when a view attaches later.
     */
    public class OpenSalesforceSettingsScreenCommand extends ViewCommand<RecognitionView> {
        public OpenSalesforceSettingsScreenCommand() {
            super("openSalesforceSettingsScreen", SkipStrategy.class);
        }

        @Override
        public void apply(RecognitionView mvpView) {
            mvpView.openSalesforceSettingsScreen();
        }
    }


}
