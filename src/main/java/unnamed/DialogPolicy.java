/*
 * Chooses which dialog, if any, to show, based on timestamps and counters kept in the reminder
 * preferences. getDialogId and getAdsDialogId first require a short interval since the last
 * notification. Each reminder check then applies its own interval and count limit, and records its
 * own showing when it succeeds. All three intervals shrink only when both debug flags are on. An
 * empty string means no dialog.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DialogPolicy implements DialogScheduler {
    public static final Companion COMPANION = new Companion((ConstructorMarker) null);
    public final ToggleControl gdprPreferences;
    public final AccountAuthenticator accountInteractor;
    public final CorpLicenseReminderRepository corpLicenseEndReminderRepository;
    public final GdprPreferences2 reminderPreferences;
    public final DebugSettings configurablePreferences;
    public boolean pendingDialog;
    public final SubscriptionStateProvider subscriptionInteractor;
    public final Clock time;
    public final UserInteractor userInteractor;

    public DialogPolicy(DebugSettings configurablePreferences, GdprPreferences2 reminderPreferences, ToggleControl gdprPreferences, UserInteractor userInteractor, AccountAuthenticator accountInteractor, SubscriptionStateProvider subscriptionInteractor, CorpLicenseReminderRepository corpLicenseEndReminderRepository, Clock time2) {
        ToggleControl toggleControl = gdprPreferences;
        UserInteractor userInteractor2 = userInteractor;
        AccountAuthenticator accountAuthenticator = accountInteractor;
        SubscriptionStateProvider subscriptionStateProvider = subscriptionInteractor;
        CorpLicenseReminderRepository corpLicenseReminderRepository = corpLicenseEndReminderRepository;
        Clock clock = time2;
        NullChecks.checkParameterNotNull(configurablePreferences, "configurablePreferences");
        NullChecks.checkParameterNotNull(reminderPreferences, "reminderPreferences");
        NullChecks.checkParameterNotNull(toggleControl, "gdprPreferences");
        NullChecks.checkParameterNotNull(userInteractor2, "userInteractor");
        NullChecks.checkParameterNotNull(accountAuthenticator, "accountInteractor");
        NullChecks.checkParameterNotNull(subscriptionStateProvider, "subscriptionInteractor");
        NullChecks.checkParameterNotNull(corpLicenseReminderRepository, "corpLicenseEndReminderRepository");
        NullChecks.checkParameterNotNull(clock, "time");
        this.configurablePreferences = configurablePreferences;
        this.reminderPreferences = reminderPreferences;
        this.gdprPreferences = toggleControl;
        this.userInteractor = userInteractor2;
        this.accountInteractor = accountAuthenticator;
        this.subscriptionInteractor = subscriptionStateProvider;
        this.corpLicenseEndReminderRepository = corpLicenseReminderRepository;
        this.time = clock;
    }

    @Override
    public String getAdsDialogId() {
        String dialogId;
        // The short-circuit means tryAdsReminder, which updates preferences, runs only when a
        // notification is due.
        if (!isNotificationDue() || !tryAdsReminder()) {
            dialogId = "";
        } else {
            dialogId = "gdpr_dialog_permit_ads";
        }
        return dialogId;
    }

    @Override
    public String getDialogId() {
        boolean notificationDue = isNotificationDue();
        String dialogId = "";
        if (!notificationDue) {
            return "";
        }
        // The pending flag is consumed whenever a notification is due, even if neither dialog
        // qualifies. The rating prompt is tried first, and the GDPR reminder only when the prompt
        // declines.
        if (this.pendingDialog) {
            this.pendingDialog = false;
            if (tryShowRatingPrompt()) {
                dialogId = "RATE_US_DIALOG";
            } else if (tryGdprReminder()) {
                dialogId = "gdpr_dialog_permit_analytics";
            }
        }
        return dialogId;
    }

    public final boolean isNotificationDue() {
        long notificationTimestamp = this.reminderPreferences.getTimestamp();
        // This check uses the system clock; the per-dialog checks use the injected Clock. Example:
        // a timestamp 10 minutes old against the 30-minute default gives false.
        return System.currentTimeMillis() - notificationTimestamp >= getShortInterval();
    }

    @Override
    public void setPendingDialog(boolean isPending) {
        this.pendingDialog = isPending;
        // Every call raises the saved-cards count whatever the flag value. That count drives
        // tryShowRatingPrompt.
        this.reminderPreferences.incrementSavedCardsCount();
    }

    @Override
    public void resetReminders() {
        this.reminderPreferences.resetTimestamp();
    }

    @Override
    public DialogScheduler.StartAction resolveAction(boolean showInfo) {
        if (shouldShowCorpLicenseEndReminder()) {
            // blockingAwait makes the state write finish before the action is returned.
            this.corpLicenseEndReminderRepository.saveReminderState(true).blockingAwait();
            return DialogScheduler.StartAction.ShowCorpLicenseEndReminder.INSTANCE;
        }
        return DialogScheduler.StartAction.NoAction.INSTANCE;
    }

    public final boolean tryAdsReminder() {
        long now = this.time.currentTimeMillis();
        long since = now - this.reminderPreferences.getAdsTimestamp();
        int count = this.reminderPreferences.getAdsCounter();
        // The check declines if less than the medium interval has passed, if two ads reminders
        // were already counted, or if the toggle is enabled. Example: counter 1 and 8 days elapsed
        // in normal mode gives true; the counter becomes 2, and no further ads reminders follow.
        if (since < getMediumInterval() || count >= 2 || this.gdprPreferences.isEnabled()) {
            return false;
        }
        this.reminderPreferences.resetAdsTimestamp();
        this.reminderPreferences.incrementAdsCounter();
        return true;
    }

    public final boolean tryGdprReminder() {
        long now = this.time.currentTimeMillis();
        long since = now - this.reminderPreferences.getAnalyticsTimestamp();
        int count = this.reminderPreferences.getAnalyticsCounter();
        // Same rules as the ads reminder, but with its own timestamp and counter, and blocked when
        // the toggle is visible.
        if (since < getMediumInterval() || count >= 2 || this.gdprPreferences.isVisible()) {
            return false;
        }
        this.reminderPreferences.resetAnalyticsTimestamp();
        this.reminderPreferences.incrementAnalyticsCounter();
        return true;
    }

    public final boolean tryShowRatingPrompt() {
        long now = this.time.currentTimeMillis();
        long since = now - this.reminderPreferences.getRateUsTimestamp();
        int count = this.reminderPreferences.getSavedCardsCount();
        // Never shown once rate-us is marked shown. Otherwise it shows at exactly 3 or 11 saved
        // cards, or above 11 once the long interval has passed. Example: count 12 after 61 days
        // gives true, count 12 after 10 days gives false, and count 5 gives false.
        if (this.reminderPreferences.isRateUsShown() || (count != 3 && count != 11 && (count <= 11 || since < getLongInterval()))) {
            return false;
        }
        this.reminderPreferences.resetRateUsTimestamp();
        return true;
    }

    public final boolean shouldShowCorpLicenseEndReminder() {
        // Both lookups block the calling thread and always run, even when the first already rules
        // the reminder out.
        Boolean isCorpUser = (Boolean) this.userInteractor.licenses().map(CorpUserMapper.INSTANCE).blockingGet();
        Boolean isNotSubscribed = (Boolean) this.subscriptionInteractor.observeBalance().map(NotSubscribedMapper.INSTANCE).blockingGet();
        NullChecks.checkExpressionNotNull(isCorpUser, "isCorpUser");
        if (isCorpUser.booleanValue()) {
            NullChecks.checkExpressionNotNull(isNotSubscribed, "isNotSubscribed");
            // True only for a corp user who is not subscribed and whose corp subscription source
            // yields false. An empty source defaults to true, which suppresses the reminder.
            if (isNotSubscribed.booleanValue() && !((Boolean) this.corpLicenseEndReminderRepository.observeCorpSubscription().defaultIfEmpty(true).blockingGet()).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    public final long getShortInterval() {
        // 30 minutes normally, or 30 seconds when both debug mode and the disabled-duration flag
        // are on.
        return (!this.configurablePreferences.isDebugMode() || !this.configurablePreferences.isDebugDurationBetweenDialogsDisabled()) ? TimeUnit.MINUTES.toMillis(30) : TimeUnit.SECONDS.toMillis(30);
    }

    public final long getMediumInterval() {
        // 7 days normally, or 30 seconds under the same two debug flags.
        return (!this.configurablePreferences.isDebugMode() || !this.configurablePreferences.isDebugDurationBetweenDialogsDisabled()) ? TimeUnit.DAYS.toMillis(7) : TimeUnit.SECONDS.toMillis(30);
    }

    public final long getLongInterval() {
        // 60 days normally, or 1 minute under the same two debug flags.
        return (!this.configurablePreferences.isDebugMode() || !this.configurablePreferences.isDebugDurationBetweenDialogsDisabled()) ? TimeUnit.DAYS.toMillis(60) : TimeUnit.MINUTES.toMillis(1);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
