/*
 * Describes the data migrations up to version 4 and what happens when they finish. The constructor
 * takes the three migration steps and a completion callback and exposes the steps in order through
 * getItems; getCount reports 4 and getDuration reports two seconds. MigrationCompletionEvents is
 * the callback: its run initializes app components and then opens either onboarding or the
 * contacts screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MigrationPlan extends Object implements ProfileStore {
    public final int version = 4;
    public final MigrationPlan.MigrationCompletionEvents events;
    public final List<FlagOption> migrations;

    public MigrationPlan(MigrationStarter from1To2MigrationNewCamera, Migration2To3Task from2To3MigrationAndroid10Support, ContactMigrationController from3To4MigrationRescanEmptyFields, MigrationPlan.MigrationCompletionEvents events) {
        super();
        // Each dependency is checked for null up front, so a missing one fails at construction and
        // names the parameter.
        Intrinsics.checkNotNullParameter(from1To2MigrationNewCamera, "from1To2MigrationNewCamera");
        Intrinsics.checkNotNullParameter(from2To3MigrationAndroid10Support, "from2To3MigrationAndroid10Support");
        Intrinsics.checkNotNullParameter(from3To4MigrationRescanEmptyFields, "from3To4MigrationRescanEmptyFields");
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
        // The list keeps the steps in constructor argument order, so reordering here changes the
        // order that getItems reports.
        this.migrations = ArrayUtils.asList(new FlagOption[]{
                from1To2MigrationNewCamera,
                from2To3MigrationAndroid10Support,
                from3To4MigrationRescanEmptyFields});
    }

    @Override
    public ProfileStore.Duration getDuration() {
        // A fresh two-second Duration is built on each call.
        return new ProfileStore.Duration(2L, TimeUnit.SECONDS);
    }

    @Override
    public List<FlagOption> getItems() {
        return this.migrations;
    }

    @Override
    public MigrationPlan.MigrationCompletionEvents getCallback() {
        return this.events;
    }

    @Override
    public int getCount() {
        return this.version;
    }

    public static final class MigrationCompletionEvents extends Object implements ProfileStore.Callback {
        public final Context context;
        public final AppComponentsInitializer completeInteractor;
        public final OnboardingSettings onboardingInteractor;

        public MigrationCompletionEvents(Context context, AppComponentsInitializer migrationCompleteInteractor, OnboardingSettings onboardingInteractor) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(migrationCompleteInteractor, "migrationCompleteInteractor");
            Intrinsics.checkNotNullParameter(onboardingInteractor, "onboardingInteractor");
            this.context = context;
            this.completeInteractor = migrationCompleteInteractor;
            this.onboardingInteractor = onboardingInteractor;
        }

        @Override
        public void run() {
            // initializeComponents runs before the screen choice, so both branches start after it.
            this.completeInteractor.initializeComponents();
            // shouldShowOnboarding picks the screen: onboarding when it returns true, otherwise
            // the contacts list.
            if (this.onboardingInteractor.shouldShowOnboarding()) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity, and this context may be one.
                Intent onboardingIntent = OnboardingActivity.companion.createIntent(this.context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNullExpressionValue(onboardingIntent, "OnboardingActivity.getIn…t.FLAG_ACTIVITY_NEW_TASK)");
                this.context.startActivity(onboardingIntent);
            } else {
                Intent contactsIntent = CustomContactsActivity.getIntent(this.context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNullExpressionValue(contactsIntent, "CustomContactsActivity.g…t.FLAG_ACTIVITY_NEW_TASK)");
                this.context.startActivity(contactsIntent);
            }
        }
    }
}
