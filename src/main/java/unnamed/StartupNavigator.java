/*
 * Chooses the first screen at startup. It blocks until the migration strategy is loaded. If
 * migration is needed, it opens the migration screen with that strategy. Otherwise it initializes
 * app components and then opens either onboarding or the contacts screen, depending on the
 * onboarding settings. All constructor arguments are null-checked up front.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

public final class StartupNavigator {

    public final Context context;

    public final AppVersionLoader migrationStrategyInteractor;
    public final AppComponentsInitializer migrationCompleteInteractor;
    public final OnboardingSettings onboardingInteractor;

    public StartupNavigator(Context context,
                            AppVersionLoader migrationStrategyInteractor,
                            AppComponentsInitializer migrationCompleteInteractor,
                            OnboardingSettings onboardingInteractor) {
        Intrinsics.checkParameter(context, "context");
        Intrinsics.checkParameter(migrationStrategyInteractor, "migrationStrategyInteractor");
        Intrinsics.checkParameter(migrationCompleteInteractor, "migrationCompleteInteractor");
        Intrinsics.checkParameter(onboardingInteractor, "onboardingInteractor");
        this.context = context;
        this.migrationStrategyInteractor = migrationStrategyInteractor;
        this.migrationCompleteInteractor = migrationCompleteInteractor;
        this.onboardingInteractor = onboardingInteractor;
    }

    public final void navigateOnStartup() {
        // blockingGet holds the calling thread until the load finishes and rethrows any load error
        // here.
        MigrationData.MigrationStrategy migrationStrategy = migrationStrategyInteractor.loadAppVersion().blockingGet();
        if (migrationStrategy instanceof MigrationData.MigrationStrategy.Needed) {
            // FLAG_ACTIVITY_NEW_TASK is required because the Context need not be an Activity, and
            // Android rejects starting an activity from a non-Activity context without it.
            Intent intent = MigrationActivity.Companion.createIntent(context, migrationStrategy)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intrinsics.checkExpressionValue(intent, "MigrationActivity.getInt…t.FLAG_ACTIVITY_NEW_TASK)");
            context.startActivity(intent);
        } else
        {
            // Components are initialized only on the no-migration path and before the onboarding
            // check, so the migration screen opens without them.
            migrationCompleteInteractor.initializeComponents();

            if (onboardingInteractor.shouldShowOnboarding()) // Show onboarding when it is needed
            {
                Intent intent = OnboardingActivity.companion.
                        createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkExpressionValue(intent, "OnboardingActivity.getIn…t.FLAG_ACTIVITY_NEW_TASK)");
                context.startActivity(intent);
            } else {
                Intent intent = CustomContactsActivity.getIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkExpressionValue(intent, "CustomContactsActivity.g…t.FLAG_ACTIVITY_NEW_TASK)");
                context.startActivity(intent);
            }
        }
    }
}
