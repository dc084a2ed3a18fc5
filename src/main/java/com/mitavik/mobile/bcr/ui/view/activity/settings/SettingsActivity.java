/*
 * Builds the settings screen from a preference XML and wires each entry to a listener, but only
 * after injection and only when the permission check passed. Otherwise onCreate returns early, and
 * every later lookup through find gets null. The presenter drives the screen through the
 * RecognitionView callbacks. It also sets the signedIn flag, which decides what a tap on the
 * account entry opens. The static helpers take the activity as their argument and act on its
 * preferences, its permissions or its navigation. onResume asks the presenter for the login state
 * each time the screen comes back. onDestroy disposes the save-to entry's subscription.
 */
package com.mitavik.mobile.bcr.ui.view.activity.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.mitavik.mobile.bcr.cardholder.ExportToCsvActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.auth.AuthActivity;
import com.mitavik.mobile.bcr.ui.activity.auth.CloudOptionsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceSettingsActivity;
import com.mitavik.mobile.bcr.ui.widget.SaveToPreference;

import javax.inject.Inject;

import unnamed.AccountAuthenticator;
import unnamed.Analytics2;
import unnamed.BasePermissionsActivity;
import unnamed.ContactMigrationController;
import unnamed.Intrinsics;
import unnamed.LazyKt;
import unnamed.Lazy;
import unnamed.PreferenceChangeListener2;
import unnamed.RecognitionLanguagesScreenParams;
import unnamed.RecognitionView;
import unnamed.SaveMode;
import unnamed.SchedulerProvider;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator3;
import unnamed.ServiceScope;
import unnamed.SettingsPreferenceClickListener;
import unnamed.SettingsPreferenceClickListener2;
import unnamed.SettingsPreferenceClickListener3;
import unnamed.SettingsPreferenceListener;
import unnamed.SettingsPresenter;
import unnamed.SettingsRescanListener;
import unnamed.SharedPreferencesProvider;
import unnamed.Switchable;
import unnamed.ToggleControl;
import unnamed.UserInteractor;

/**
 * Settings: where cards are saved, the phone contacts account, recognition languages, CSV
 * export, rescan, Salesforce, the cloud account and the consents. Reached from the card holder's
 * menu, behind the permission check of BasePermissionsActivity.
 */
public final class SettingsActivity extends BasePermissionsActivity implements RecognitionView {
    public static final String TAG = "SettingsActivity";
    /**
     * Request code that checkSaveMode passes with the contacts permission request, so its result
     * can be matched when it arrives.
     */
    public static final int REQUEST_CONTACTS_PERMISSION = 1;

    /**
     * Filled by the MVP library through createPresenter; it stays null until then, which
     * getPresenter turns into an exception.
     */
    @InjectPresenter
    public SettingsPresenter presenter;

    /**
     * Set by ScopeManager.inject at the start of onCreate from the root scope; null before that.
     */
    @Inject
    public ContactMigrationController migrationRescanEmptyFields;

    @Inject
    public SchedulerProvider schedulerProvider;

    /**
     * Resolved on first getValue; restoreDefaultAccountFor casts the value to SharedPreferences.
     */
    public final Lazy preferences = LazyKt.lazy(new SharedPreferencesProvider(this));
    /**
     * Starts false; updateMitavikAccount sets it and restoreAccountDescription clears it, and the
     * account entry's click reads it.
     */
    public boolean signedIn;

    public static final String getTag() {
        return TAG;
    }

    @ProvidePresenter
    public final SettingsPresenter createPresenter() {
        // The presenter's dependencies come from the premium scope, while this activity's own
        // fields come from the root scope.
        ServiceScope scope = ScopeManager.openScope("PREMIUM_SCOPE");
        return new SettingsPresenter(scope.getInstance(ToggleControl.class), scope.getInstance(Switchable.class),
                scope.getInstance(Analytics2.class), scope.getInstance(UserInteractor.class),
                scope.getInstance(AccountAuthenticator.class), scope.getInstance(SchedulerProvider.class),
                scope.getInstance(ScreenNavigator3.class));
    }

    public final SettingsPresenter getPresenter() {
        SettingsPresenter settingsPresenter = this.presenter;
        // Before the MVP library sets the field, access throws instead of returning null.
        if (settingsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return settingsPresenter;
    }

    public final ContactMigrationController getMigrationRescanEmptyFields() {
        return this.migrationRescanEmptyFields;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return this.schedulerProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set while the
        // base class creates itself.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        super.onCreate(savedInstanceState);
        // Without the permissions the permission screen has taken over and this one is closing.
        if (!isPermissionsGranted()) {
            return;
        }
        setTitle(R.string.title_settings);
        addPreferencesFromResource(R.xml.preferences_settings);
        // Each key comes from a string resource, and find looks it up in the hierarchy that
        // addPreferencesFromResource has just built; the lookups need that order.
        find(R.string.key_settings_save_to).setOnPreferenceChangeListener(new PreferenceChangeListener2(this));
        find(R.string.key_settings_restore_account).setOnPreferenceClickListener(new SettingsPreferenceListener(this));
        find(R.string.key_settings_languages).setOnPreferenceClickListener(new SettingsPreferenceClickListener2(this));
        find(R.string.key_settings_export_csv).setOnPreferenceClickListener(new SettingsPreferenceClickListener3(this));
        find(R.string.key_settings_rescan).setOnPreferenceClickListener(new SettingsRescanListener(this));
        find(R.string.key_settings_salesforce).setOnPreferenceClickListener(new SettingsPreferenceClickListener(this));
        find(R.string.key_settings_account).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Signed in, the entry shows the account's e-mail and opens the cloud options;
                // otherwise it opens the sign-in.
                if (!signedIn) {
                    AuthActivity.startAuthDialog(SettingsActivity.this);
                } else {
                    startActivity(new Intent(SettingsActivity.this, CloudOptionsActivity.class));
                }
                // True marks the click as handled.
                return true;
            }
        });
        find(R.string.key_settings_analytics).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                getPresenter().setGdprOptIn((Boolean) newValue); // the analytics consent
                // Returning true accepts the change, so the checkbox stores the new value as well
                // as the presenter receiving it.
                return true;
            }
        });
        find(R.string.key_settings_ads).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                getPresenter().setGdprConsent((Boolean) newValue); // the ads consent
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may come back from the sign-in.
        if (isPermissionsGranted()) {
            // Without the permissions no preferences were added, so the presenter's view commands
            // would find none.
            getPresenter().checkLoginState();
        }
    }

    @Override
    public void onDestroy() {
        // The save-to entry follows the premium state from its creation; its dialog ends that only
        // when it was opened, so the screen ends it here.
        SaveToPreference saveTo = (SaveToPreference) find(R.string.key_settings_save_to);
        if (saveTo != null && saveTo.subscription != null) {
            saveTo.subscription.dispose();
        }
        super.onDestroy();
    }

    public final Preference find(int keyRes) {
        // Resolves the key string and searches the current hierarchy; gives null for a key that
        // was not added.
        return findPreference(getString(keyRes));
    }

    /**
     * The next save to phone contacts asks for the account again.
     */
    public static final void restoreDefaultAccountFor(SettingsActivity activity) {
        SharedPreferences preferences = (SharedPreferences) activity.preferences.getValue();
        // One edit both clears the use-default flag and drops the stored account; apply writes it
        // in the background.
        preferences.edit().putBoolean(activity.getString(R.string.key_use_default_account), false)
                .remove(activity.getString(R.string.key_default_account)).apply();
        ((CheckBoxPreference) activity.find(R.string.key_use_default_account)).setChecked(false);
        // Unchecking the visible checkbox keeps the screen in step with the edit above.
        Toast.makeText(activity, R.string.settings_default_account_restored, Toast.LENGTH_SHORT).show();
    }

    /**
     * The recognition languages, chosen and saved on their own screen.
     */
    public static final void startCardCountFor(SettingsActivity activity) {
        activity.startActivity(RecognitionLanguagesActivity.createIntent(activity, new RecognitionLanguagesScreenParams(false, false)));
    }

    public static final void exportToCsvFor(SettingsActivity activity) {
        ExportToCsvActivity.launch(activity);
    }

    /**
     * A save mode that writes phone contacts needs the contacts permission: without it the
     * permission is asked for and the mode is kept as it was.
     */
    public static final boolean checkSaveMode(SettingsActivity activity, SaveMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Only these two modes write phone contacts. For example, CARDHOLDER_AND_CONTACTS without
        // the permission sends a request and returns false, while any other mode returns true
        // without any check.
        boolean writesContacts = mode == SaveMode.CARDHOLDER_AND_CONTACTS || mode == SaveMode.CARDHOLDER_CONTACTS_AND_SALES_FORCE;
        if (writesContacts && activity.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, and its answer comes back later with request code 1.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS}, REQUEST_CONTACTS_PERMISSION);
            return false;
        }
        return true;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void openSalesforceSettingsScreen() {
        startActivity(SalesforceSettingsActivity.createIntent(this));
    }

    @Override
    public void showAnalyticsEnabled(boolean enabled) {
        CheckBoxPreference analytics = (CheckBoxPreference) find(R.string.key_settings_analytics);
        if (analytics != null) {
            // setChecked stores the value and updates the checkbox without calling its change
            // listener, so the presenter is not told the value back.
            analytics.setChecked(enabled);
        }
    }

    @Override
    public void updateMitavikAccount(boolean enabled) {
        // Only records the state; the entry's summary is set separately by showAccountEmail and
        // restoreAccountDescription.
        this.signedIn = enabled;
    }

    @Override
    public void showAdsEnabled(boolean enabled) {
        CheckBoxPreference ads = (CheckBoxPreference) find(R.string.key_settings_ads);
        if (ads != null) {
            ads.setChecked(enabled);
        }
    }

    /**
     * Salesforce is left out while its feature is off. Each view command finds its preference
     * afresh; a screen closed for missing permissions has none.
     */
    @Override
    public void hideSalesforceUI() {
        Preference salesforce = find(R.string.key_settings_salesforce);
        if (salesforce != null) {
            ((PreferenceGroup) find(R.string.key_settings_cards)).removePreference(salesforce);
        }
    }

    @Override
    public void showAccountEmail(String message) {
        Preference account = find(R.string.key_settings_account);
        if (account != null) {
            account.setSummary(message);
        }
    }

    @Override
    public void restoreAccountDescription() {
        // Clearing the flag as well means the next tap on the account entry opens the sign-in.
        this.signedIn = false;
        Preference account = find(R.string.key_settings_account);
        if (account != null) {
            account.setSummary(R.string.settings_account_description);
        }
    }
}
