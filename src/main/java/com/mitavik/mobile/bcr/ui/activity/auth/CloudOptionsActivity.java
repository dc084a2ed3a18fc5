/*
 * Shows the signed-in account on the logout row and runs the logout. onCreate injects the
 * dependencies, then subscribes to the user results and titles the row with the user's e-mail. A
 * click on the row reaches logout through CloudOptionsClickListener. logout runs the server logout
 * and then clears the sync data, with a blocking progress dialog shown through setLoading, and
 * closes the screen on success. Both subscriptions are kept in fields so that onDestroy can
 * dispose them and drop the dialog.
 */
package com.mitavik.mobile.bcr.ui.activity.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.AccountAuthenticator;
import unnamed.CloudOptionsClickListener;
import unnamed.Completable;
import unnamed.ExportSubscription;
import unnamed.RxService;
import unnamed.SchedulerProvider;
import unnamed.ScopeManager;
import unnamed.SubscriptionStateProvider;
import unnamed.UserInteractor;

/**
 * The cloud options, opened once the user has signed in (AuthActivity, or the settings' account
 * entry while signed in): the account's row shows the account that the server reports
 * (UserInteractor, which keeps it for the other screens) and logs out, which drops the token and
 * the cards' sync state. Its fields come from the root scope (CloudOptionsActivityInjector).
 */
public class CloudOptionsActivity extends PreferenceActivity {
    public UserInteractor accountInteractor;
    public AccountAuthenticator authInteractor;
    public RxService logoutInteractor;
    public SubscriptionStateProvider subscriptionInteractor;
    public SchedulerProvider schedulers;

    /**
     * Non-null exactly while the progress dialog is shown; setLoading is the only place that sets
     * or clears it.
     */
    public ProgressDialog progress;
    public ExportSubscription logoutSubscription;
    public ExportSubscription userSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the subscription below, which reads accountInteractor and
        // schedulers.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        addPreferencesFromResource(R.xml.preferences_cloud_options);
        final Preference account = findPreference(getString(R.string.key_cloud_logout));
        account.setOnPreferenceClickListener(new CloudOptionsClickListener(this));
        // The lookup runs on the io scheduler and its result is handled on the main thread, where
        // the preference may be changed; results other than GetUserSuccess leave the row's title
        // as it was.
        userSubscription = accountInteractor.getUserResults()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(result -> {
                    if (result instanceof UserInteractor.CheckUserResult.GetUserSuccess) {
                        account.setTitle(getString(R.string.cloud_options_logout_account,
                                ((UserInteractor.CheckUserResult.GetUserSuccess) result).getUser().getEmail()));
                    }
                }, error -> { });
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late result from retitling the row or finishing an activity that
        // is being destroyed; the dialog is then dismissed so that it does not outlive its window.
        if (logoutSubscription != null) {
            logoutSubscription.dispose();
        }
        if (userSubscription != null) {
            userSubscription.dispose();
        }
        setLoading(this, false);
        super.onDestroy();
    }

    /** Logs out, clears the sync data, and closes the screen; a failure is shown and it stays. */
    public static void logout(final CloudOptionsActivity activity) {
        setLoading(activity, true);
        // A LogoutError is turned into a failed Completable, so the sync data is cleared only
        // after a successful logout, and both kinds of failure end in the same toast branch with
        // the screen left open.
        activity.logoutSubscription = activity.authInteractor.logout()
                .flatMapCompletable(result -> result instanceof AccountAuthenticator.LogoutResult.LogoutError
                        ? Completable.error(((AccountAuthenticator.LogoutResult.LogoutError) result).getThrowable())
                        : activity.logoutInteractor.clearSyncData())
                .subscribeOn(activity.schedulers.io())
                .observeOn(activity.schedulers.mainThread())
                .subscribe(() -> {
                    setLoading(activity, false);
                    activity.finish();
                }, error -> {
                    setLoading(activity, false);
                    Toast.makeText(activity, R.string.cloud_options_logout_failed, Toast.LENGTH_LONG).show();
                });
    }

    /** Shows or hides the screen's progress while an account call runs. */
    public static void setLoading(CloudOptionsActivity activity, boolean loading) {
        if (loading && activity.progress == null) {
            // Indeterminate and not cancelable, so only setLoading(false) removes it; the null
            // check keeps a second call with true from stacking another dialog.
            activity.progress = ProgressDialog.show(activity, null, null, true, false);
        } else if (!loading && activity.progress != null) {
            activity.progress.dismiss();
            activity.progress = null;
        }
    }
}
