/*
 * Hosts the data-migration flow. A presenter built in a named migration scope drives it, and this
 * activity responds with dialogs, by closing, or by sending the user to the home screen.
 * onActivityResult routes request codes 1, 2 and 3 to handling a migration result, closing, and
 * handling a dialog result. onCreate must inject into the root scope before applyOrientationPolicy
 * reads the injected interactor. The migration scope is closed only when the activity is
 * finishing, so a configuration change keeps it.
 */
package com.mitavik.mobile.bcr.ui.view.activity.migration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatActivity;

import unnamed.ActivityContentProvider;
import unnamed.ActivityResultListener;
import unnamed.AlertDialogFragment;
import unnamed.AlertDialogs;
import unnamed.AppComponent;
import unnamed.DefaultConstructorMarker;
import unnamed.DevicePropertiesInteractor;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.MigrationActivityView;
import unnamed.MigrationException;
import unnamed.MigrationComponent;
import unnamed.MigrationData;
import unnamed.MigrationStrategyPresenter;
import unnamed.ProfileStore;
import unnamed.RescanMigrationDialogFragment;
import unnamed.Scope;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;

public final class MigrationActivity extends MvpAppCompatActivity implements MigrationActivityView, ActivityResultListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Filled by ScopeManager.inject in onCreate. applyOrientationPolicy checks that it is set and
     * throws otherwise.
     */
    public DevicePropertiesInteractor devicePropertiesInteractor;
    /**
     * Read by handleMigrationResult to show an error. If it is null, that method throws instead of
     * skipping.
     */
    public MigrationComponent presenter;
    public final Lazy storage$delegate = LazyKt.lazy(new ActivityContentProvider(this));

    public final void handleMigrationResult(int resultCode, Intent data) {
        // Any code other than -1 (Activity.RESULT_OK) just closes the screen; only an OK result is
        // examined for an error.
        if (resultCode != -1) {
            finishAfterTransition();
            return;
        }
        // An OK result must carry a MigrationException under "exception"; a null intent or a
        // missing extra throws. So the OK path always hands an error to the presenter.
        MigrationException exception = (MigrationException) (data != null ? data.getSerializableExtra("exception") : null);
        if (exception == null) {
            throw new IllegalArgumentException("Result intent should contain EXTRA_EXCEPTION");
        }
        MigrationComponent migrationPresenter = this.presenter;
        if (migrationPresenter != null) {
            migrationPresenter.showError(exception);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public static Intent create(Context context, MigrationData.MigrationStrategy migrationStrategy) {
        return Companion.createIntent(context, migrationStrategy);
    }

    public final ScreenNavigator2 getStorage() {
        return (ScreenNavigator2) this.storage$delegate.getValue();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        AppComponent.Companion.getCicerone().setNavigator(getStorage());
    }

    @Override
    public void onPause() {
        AppComponent.Companion.getCicerone().removeNavigator();
        super.onPause();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context, MigrationData.MigrationStrategy migrationStrategy) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(migrationStrategy, "migrationStrategy");
            // The strategy is stored under the key EXTRA_MIGRATION_STRATEGY.
            Intent putExtra = new Intent(context, MigrationActivity.class).putExtra("EXTRA_MIGRATION_STRATEGY", migrationStrategy);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, Migratio\u2026ATEGY, migrationStrategy)");
            return putExtra;
        }
    }

    public final MigrationComponent providePresenter() {
        // The module built around this activity is installed before getInstance, so the lookup
        // sees its bindings.
        Scope scope = ScopeManager.openScopes("ROOT_SCOPE", "MIGRATION_SCOPE");
        scope.installModules(new MigrationStrategyPresenter(this));
        Object instance = scope.getInstance(MigrationComponent.class);
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(MigrationComponent::class.java)");
        return (MigrationComponent) instance;
    }

    @Override
    public void showDefault() {
        // The rescan dialog is shown with the tag "rescan" on the support fragment manager.
        RescanMigrationDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "rescan");
    }

    @Override
    public void showLanguageList(ProfileStore.Callback events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // Runs the supplied callback first and closes the screen only after it returns.
        events.run();
        finishAfterTransition();
    }

    @Override
    public void showLanguageSearch(MigrationException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        AlertDialogs.Builder builder = new AlertDialogs.Builder();
        // Dialog types 1, 2 and 3 tell apart the resolvable-error, unknown-error and back-press
        // dialogs built in this class.
        builder.setDialogType(1);
        builder.setTitle(R.string.activity_migration_resolvable_error_dialog_title);
        builder.setMessage(R.string.activity_migration_resolvable_error_dialog_message);
        builder.setNegativeButton(R.string.activity_migration_resolvable_error_dialog_button_negative);
        builder.setPositiveButton(R.string.activity_migration_resolvable_error_dialog_button_positive);
        // The exception goes into the dialog under "exception", the same key handleMigrationResult
        // reads from a result intent.
        builder.putSerializable("exception", exception);
        AlertDialogFragment dialog = builder.build();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialogFragment.Buil\u2026ion)\n            .build()");
        dialog.show(getSupportFragmentManager().beginTransaction(), "migration_resolvable_error_dialog");
    }

    @Override
    public void showError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        AlertDialogs.Builder builder = new AlertDialogs.Builder();
        // Unlike the resolvable dialog, this one has only a negative button and stores no
        // exception.
        builder.setDialogType(2);
        builder.setTitle(R.string.activity_migration_unknown_error_dialog_title);
        builder.setMessage(R.string.activity_migration_unknown_error_dialog_message);
        builder.setNegativeButton(R.string.activity_migration_unknown_error_dialog_button_negative);
        AlertDialogFragment dialog = builder.build();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialogFragment.Buil\u2026ive)\n            .build()");
        dialog.show(getSupportFragmentManager().beginTransaction(), "migration_unknown_error_dialog");
    }

    public final void navigateToHome() {
        // ACTION_MAIN with CATEGORY_HOME brings up the home screen; this activity is not finished
        // by it.
        Intent putCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        Intrinsics.checkNotNullExpressionValue(putCategory, "Intent(Intent.ACTION_MAI\u2026ory(Intent.CATEGORY_HOME)");
        startActivity(putCategory);
    }

    public final void closeScreen() {
        finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before applyOrientationPolicy, which reads the injected interactor.
        // Reversing the order would reach its uninitialized check and throw.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        applyOrientationPolicy();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migration);
    }

    public final void applyOrientationPolicy() {
        // Locks the screen to portrait (1 is SCREEN_ORIENTATION_PORTRAIT) only when the interactor
        // reports connected but not enabled; otherwise the orientation is left alone.
        DevicePropertiesInteractor interactor = this.devicePropertiesInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("devicePropertiesInteractor");
            throw null;
        } else if (interactor.isConnected()) {
            DevicePropertiesInteractor checkedInteractor = this.devicePropertiesInteractor;
            if (checkedInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("devicePropertiesInteractor");
                throw null;
            } else if (!checkedInteractor.isEnabled()) {
                setRequestedOrientation(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            // Closed only when finishing, so a recreation for a configuration change keeps the
            // migration scope and the presenter built in it.
            ScopeManager.closeScope("MIGRATION_SCOPE");
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialogs.Builder builder = new AlertDialogs.Builder();
        builder.setDialogType(3);
        // Back does not close the screen directly. super.onBackPressed is never called, and a
        // confirmation dialog opens instead that can be cancelled but not by a touch outside it.
        builder.setCancelable(true);
        builder.setMessage(R.string.activity_migration_back_pressed_dialog_message);
        builder.setCanceledOnTouchOutside(false);
        builder.setNegativeButton(R.string.activity_migration_back_pressed_dialog_button_negative);
        builder.setPositiveButton(R.string.activity_migration_back_pressed_dialog_button_positive);
        AlertDialogFragment dialog = builder.build();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialogFragment.Buil\u2026ive)\n            .build()");
        dialog.show(getSupportFragmentManager().beginTransaction(), "back_pressed_dialog");
    }

    public final void handleDialogResult(int resultCode) {
        // Any answer other than -1 sends the user to the home screen. An OK answer does nothing
        // here, so the migration screen stays up.
        if (resultCode != -1) {
            navigateToHome();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1, 2 and 3 are handled here; any other code goes to super.onActivityResult
        // unchanged.
        if (requestCode == 1) {
            handleMigrationResult(resultCode, data);
        } else if (requestCode == 2) {
            closeScreen();
        } else if (requestCode != 3) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            handleDialogResult(resultCode);
        }
    }
}
