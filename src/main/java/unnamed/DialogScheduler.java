/*
 * Contract for choosing dialogs: two dialog ids, a pending flag, a reset of the reminders, and
 * resolveAction, which turns the showInfo flag into a StartAction.
 */
package unnamed;

/**
 * Decides which reminder dialog is due (rating, analytics or ads consent) and what to show at a
 * screen's start.
 */
public interface DialogScheduler {
    String getAdsDialogId();

    String getDialogId();

    void setPendingDialog(boolean isPending);

    void resetReminders();

    StartAction resolveAction(boolean showInfo);

    /**
     * What a screen shows when it starts.
     */
    abstract class StartAction {
        public static final class ShowCorpLicenseEndReminder extends StartAction {
            public static final ShowCorpLicenseEndReminder INSTANCE = new ShowCorpLicenseEndReminder();
        }

        public static final class NoAction extends StartAction {
            public static final NoAction INSTANCE = new NoAction();
        }
    }
}
