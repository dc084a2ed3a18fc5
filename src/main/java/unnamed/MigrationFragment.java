/*
 * Fragment for a storage-permission migration step. It builds a permission helper on attach and
 * registers a listener on it. It posts a delayed runnable once the view exists, and turns each
 * presenter state into a non-cancelable dialog. Activity and permission results go to the helper
 * first. Anything the helper leaves unhandled is routed by request code 1 to 4 to the presenter's
 * retry or retryDenied.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.HashMap;

public final class MigrationFragment extends MvpAppCompatFragment implements StatusView {

    /**
     * Static entry point that forwards to the given fragment's requestStoragePermission.
     */
    public static final void startPermissionRequest(MigrationFragment fragment) {
        fragment.requestStoragePermission();
    }

    /**
     * Looks up the RetryProvider in the "MIGRATION_SCOPE" scope of ScopeManager and checks the
     * result through NullChecks before casting it.
     */
    public final RetryProvider providePresenter() {
        Object instance = ScopeManager.openScope("MIGRATION_SCOPE").getInstance(RetryProvider.class);
        NullChecks.checkNotNullExpressionValue(instance, "Toothpick\n        .openS\u2026ortPresenter::class.java)");
        return (RetryProvider) instance;
    }

    /**
     * Reports a null presenter through NullChecks.throwUninitializedPropertyAccessException before
     * returning it.
     */
    public final RetryProvider getPresenter() {
        RetryProvider migrationPresenter = this.presenter;
        if (migrationPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("presenter");
        }
        return migrationPresenter;
    }

    /**
     * Tolerates a null cache.
     */
    public void clearCachedViews() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Receives permission and retry outcomes; each handler checks it through NullChecks before
     * use.
     */
    public RetryProvider presenter;
    /**
     * Assigned in onAttach; every later lifecycle and result method reads it from here.
     */
    public PermissionsCompat permissionsCompat;
    /**
     * Created once per fragment instance; registered with the helper in onAttach and cleared in
     * onDetach.
     */
    public final PermissionsCallbacks permissionsListener;
    /**
     * Bound to the main looper, so delayedStart runs on the UI thread.
     */
    public final Handler handler;
    /**
     * Posted 500 ms after onViewCreated and removed in onDestroyView.
     */
    public final Runnable delayedStart;

    public MigrationFragment() {
        this.handler = new Handler(Looper.getMainLooper());
        this.permissionsListener = new PermissionsCallbacks(this);
        this.delayedStart = new DispatchRunnable(this);
    }

    @Override
    public void onDestroyView() {
        // Drops a still-pending delayedStart so it cannot fire after the view is torn down.
        this.handler.removeCallbacks(this.delayedStart);
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onAttach(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A fresh helper is built on every attach, and the listener is wired to it below.
        PermissionsCompat permissionsHelperFrom = PermissionsCompat.from(this);
        NullChecks.checkNotNullExpressionValue(permissionsHelperFrom, "PermissionsCompat.from(this)");
        this.permissionsCompat = permissionsHelperFrom;
        PermissionsCompat helper = this.permissionsCompat;
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("permissionsCompat");
        }
        helper.setCallback(this.permissionsListener);
    }

    public final void requestStoragePermission() {
        // Request code 1 is the one onActivityResult sends to handlePermissionResult when the
        // helper does not consume the result.
        PermissionsRequest permissionsRequest = new PermissionsRequest(1);
        permissionsRequest.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionsRequest.setRationale(R.string.fragment_from_2_to_3_migration_android_10_support_rationale);
        // The request cannot be dismissed, and it does not end the screen.
        permissionsRequest.setCancelable(false);
        permissionsRequest.setTerminate(false);
        PermissionsCompat helper = this.permissionsCompat;
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("permissionsCompat");
        }
        helper.requestPermissions(permissionsRequest);
    }

    /**
     * -1 is Activity.RESULT_OK. OK asks for the permission again, and any other code tells the
     * presenter the retry was denied.
     */
    public final void handlePermissionResult(int resultCode) {
        if (resultCode != -1) {
            RetryProvider migrationPresenter = this.presenter;
            if (migrationPresenter == null) {
                NullChecks.throwUninitializedPropertyAccessException("presenter");
            }
            migrationPresenter.retryDenied();
            return;
        }
        requestStoragePermission();
    }

    /**
     * On OK, it reads the Integer extra "attempt" and asks for the next attempt, so attempt 2
     * leads to retry(3). Any other code leads to retryDenied. OK without the extra throws
     * IllegalArgumentException.
     */
    public final void handleCopyRetryResult(int resultCode, Intent data) {
        if (resultCode != -1) {
            RetryProvider migrationPresenter = this.presenter;
            if (migrationPresenter == null) {
                NullChecks.throwUninitializedPropertyAccessException("presenter");
            }
            migrationPresenter.retryDenied();
            return;
        }
        // A null intent or null extras both leave attempt null and end in the exception below.
        Bundle extras = data != null ? data.getExtras() : null;
        Object attempt = extras != null ? extras.get("attempt") : null;
        if (attempt != null) {
            int value = ((Integer) attempt).intValue();
            RetryProvider migrationPresenter2 = this.presenter;
            if (migrationPresenter2 == null) {
                NullChecks.throwUninitializedPropertyAccessException("presenter");
            }
            migrationPresenter2.retry(value + 1);
            return;
        }
        throw new IllegalArgumentException("Result intent should contain EXTRA_ATTEMPT");
    }

    /**
     * Same handling as handleCopyRetryResult, used for request code 3.
     */
    public final void handleRetryResult(int resultCode, Intent data) {
        if (resultCode != -1) {
            RetryProvider migrationPresenter = this.presenter;
            if (migrationPresenter == null) {
                NullChecks.throwUninitializedPropertyAccessException("presenter");
            }
            migrationPresenter.retryDenied();
            return;
        }
        Bundle extras = data != null ? data.getExtras() : null;
        Object attempt = extras != null ? extras.get("attempt") : null;
        if (attempt != null) {
            int value = ((Integer) attempt).intValue();
            RetryProvider migrationPresenter2 = this.presenter;
            if (migrationPresenter2 == null) {
                NullChecks.throwUninitializedPropertyAccessException("presenter");
            }
            migrationPresenter2.retry(value + 1);
            return;
        }
        throw new IllegalArgumentException("Result intent should contain EXTRA_ATTEMPT");
    }

    /**
     * Only RESULT_CANCELED (0) reaches the presenter; RESULT_OK and other codes are ignored.
     */
    public final void handleRetryDenied(int resultCode) {
        if (resultCode == Activity.RESULT_CANCELED) {
            RetryProvider migrationPresenter = this.presenter;
            if (migrationPresenter == null) {
                NullChecks.throwUninitializedPropertyAccessException("presenter");
            }
            migrationPresenter.retryDenied();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionsCompat helper = this.permissionsCompat;
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("permissionsCompat");
        }
        if (!helper.handleActivityResult(requestCode, resultCode, data)) {
            if (requestCode == 1) {
                handlePermissionResult(resultCode);
            } else if (requestCode == 2) {
                handleCopyRetryResult(resultCode, data);
            } else if (requestCode == 3) {
                handleRetryResult(resultCode, data);
            } else if (requestCode == 4) {
                handleRetryDenied(resultCode);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkNotNullParameter(permissions, "permissions");
        NullChecks.checkNotNullParameter(grantResults, "grantResults");
        PermissionsCompat helper = this.permissionsCompat;
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("permissionsCompat");
        }
        if (!helper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        NullChecks.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        PermissionsCompat helper = this.permissionsCompat;
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("permissionsCompat");
        }
        helper.saveState(outState);
    }

    @Override
    public void onDetach() {
        // Unregistering the listener before detaching stops the helper from calling back into a
        // detached fragment.
        PermissionsCompat helper = this.permissionsCompat;
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("permissionsCompat");
        }
        helper.setCallback(null);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_from_2_to_3_migration_android_10_support, container, false);
        NullChecks.checkNotNullExpressionValue(inflate, "inflater\n        .inflat…upport, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionsCompat helper = this.permissionsCompat;
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("permissionsCompat");
        }
        helper.restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Delays the start by 500 ms; onDestroyView cancels it if the view goes away first.
        this.handler.postDelayed(this.delayedStart, 500);
    }

    /**
     * Non-cancelable two-button dialog shown in the child fragment manager. It stores the attempt
     * under "attempt", the same key that handleCopyRetryResult and handleRetryResult read from
     * result extras.
     */
    public final void showCopyFilesFailedDialog(int attempt) {
        AlertDialogs.Builder builderNewBuilder = new AlertDialogs.Builder();
        builderNewBuilder.setType(2);
        builderNewBuilder.setCancelable(false);
        builderNewBuilder.setTitle(R.string.fragment_from_2_to_3_migration_android_10_support_copy_files_to_external_app_directory_failed_dialog_title);
        builderNewBuilder.setMessage(R.string.fragment_from_2_to_3_migration_android_10_support_copy_files_to_external_app_directory_failed_dialog_message);
        builderNewBuilder.setNegativeButton(R.string.fragment_from_2_to_3_migration_android_10_support_copy_files_to_external_app_directory_failed_dialog_button_negative);
        builderNewBuilder.setPositiveButton(R.string.fragment_from_2_to_3_migration_android_10_support_copy_files_to_external_app_directory_failed_dialog_button_positive);
        builderNewBuilder.putInt("attempt", attempt);
        AlertDialogFragment alertDialogFragmentBuild = builderNewBuilder.build();
        NullChecks.checkNotNullExpressionValue(alertDialogFragmentBuild, "AlertDialogFragment.Buil…mpt)\n            .build()");
        alertDialogFragmentBuild.show(getChildFragmentManager().beginTransaction(), "copy_file_to_external_app_directory_failed");
    }

    /**
     * Offers only a negative button and carries no attempt number.
     */
    public final void showRetryLimitReachedDialog() {
        AlertDialogs.Builder builderNewBuilder = new AlertDialogs.Builder();
        builderNewBuilder.setType(4);
        builderNewBuilder.setCancelable(false);
        builderNewBuilder.setTitle(R.string.fragment_from_2_to_3_migration_android_10_support_retry_attempt_limit_reached_dialog_title);
        builderNewBuilder.setMessage(R.string.fragment_from_2_to_3_migration_android_10_support_retry_attempt_limit_reached_dialog_message);
        builderNewBuilder.setNegativeButton(R.string.fragment_from_2_to_3_migration_android_10_support_retry_attempt_limit_reached_dialog_button_negative);
        AlertDialogFragment alertDialogFragmentBuild = builderNewBuilder.build();
        NullChecks.checkNotNullExpressionValue(alertDialogFragmentBuild, "AlertDialogFragment.Buil…ive)\n            .build()");
        alertDialogFragmentBuild.show(getChildFragmentManager().beginTransaction(), "retry_attempt_limit_reached");
    }

    /**
     * Built like the copy-failed dialog, with its own texts, type 3 and tag.
     */
    public final void showAppDirectoryNotFoundDialog(int attempt) {
        AlertDialogs.Builder builderNewBuilder = new AlertDialogs.Builder();
        builderNewBuilder.setType(3);
        builderNewBuilder.setCancelable(false);
        builderNewBuilder.setTitle(R.string.fragment_from_2_to_3_migration_android_10_support_app_directory_not_found_dialog_title);
        builderNewBuilder.setMessage(R.string.fragment_from_2_to_3_migration_android_10_support_app_directory_not_found_dialog_message);
        builderNewBuilder.setNegativeButton(R.string.fragment_from_2_to_3_migration_android_10_support_app_directory_not_found_dialog_button_negative);
        builderNewBuilder.setPositiveButton(R.string.fragment_from_2_to_3_migration_android_10_support_app_directory_not_found_dialog_button_positive);
        builderNewBuilder.putInt("attempt", attempt);
        AlertDialogFragment alertDialogFragmentBuild = builderNewBuilder.build();
        NullChecks.checkNotNullExpressionValue(alertDialogFragmentBuild, "AlertDialogFragment.Buil…mpt)\n            .build()");
        alertDialogFragmentBuild.show(getChildFragmentManager().beginTransaction(), "app_directory_not_found");
    }

    /**
     * Two-button, non-cancelable dialog with no attempt extra.
     */
    public final void showPermissionsDeniedDialog() {
        AlertDialogs.Builder builderNewBuilder = new AlertDialogs.Builder();
        builderNewBuilder.setType(1);
        builderNewBuilder.setCancelable(false);
        builderNewBuilder.setTitle(R.string.fragment_from_2_to_3_migration_android_10_support_runtime_permissions_denied_dialog_title);
        builderNewBuilder.setMessage(R.string.fragment_from_2_to_3_migration_android_10_support_runtime_permissions_denied_dialog_message);
        builderNewBuilder.setNegativeButton(R.string.fragment_from_2_to_3_migration_android_10_support_runtime_permissions_denied_dialog_button_negative);
        builderNewBuilder.setPositiveButton(R.string.fragment_from_2_to_3_migration_android_10_support_runtime_permissions_denied_dialog_button_positive);

        AlertDialogFragment alertDialogFragmentBuild = builderNewBuilder.build();
        NullChecks.checkNotNullExpressionValue(alertDialogFragmentBuild, "AlertDialogFragment.Buil\u2026ive)\n            .build()");
        alertDialogFragmentBuild.show(getChildFragmentManager().beginTransaction(), "runtime_permissions_denied");
    }

    @Override
    public void render(StatusView.State event) {
        NullChecks.checkNotNullParameter(event, "event");
        if (event instanceof StatusView.State.Loading) {
            showPermissionsDeniedDialog();
            return;
        }
        if (event instanceof StatusView.State.CopyFilesFailed) {
            showCopyFilesFailedDialog(((StatusView.State.CopyFilesFailed) event).getAttempt());
        } else if (event instanceof StatusView.State.AppDirectoryNotFound) {
            showAppDirectoryNotFoundDialog(((StatusView.State.AppDirectoryNotFound) event).getAttempt());
        } else {
            if (!(event instanceof StatusView.State.Idle)) {
                throw new UnmatchedBranchException();
            }
            showRetryLimitReachedDialog();
        }
    }

    /**
     * Cleared by clearCachedViews when the view is destroyed.
     */
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public final MigrationFragment create() {
            return new MigrationFragment();
        }

        /**
         * The marker argument is ignored; it only selects this overload.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public static final MigrationFragment.Companion companion = new MigrationFragment.Companion(null);

    /**
     * Delegates to the shared companion, which returns a fragment with no arguments set.
     */
    public static MigrationFragment newInstance() {
        return companion.create();
    }
}
