/*
 * Stores debug-only switches and server URL choices in a lazily created SharedPreferences. Every
 * getter and setter except isDebugMode first goes through checkDebugAccess, which throws unless
 * debugEnabled is true. A caller must therefore set that flag before touching any stored debug
 * option.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitavik.mobile.bcr.lite.R;

public final class DebugSettings {
    private static final String CUSTOM_OCR_URL = "custom_ocr_url";
    private static final String CUSTOM_SYNC_URL = "custom_sync_url";
    private static final String FORCE_CRASH_APPLICATION = "force_crash_application";
    private static final String GDPR_REMINDER_MODE = "gdpr_reminder_mode";
    public static final Companion companion = new Companion(null);
    private static final String isWhatsNewDialogEnabled = "is_whats_new_dialog_enabled";
    /**
     * Starts false, and nothing in this class sets it, so every guarded accessor throws until
     * outside code sets it to true.
     */
    public boolean debugEnabled;
    public final Context context;
    /**
     * Created on first use by DebugPreferencesProvider, which is handed this instance, so the
     * constructor does not open the preferences.
     */
    public final Lazy preferences$delegate;

    public DebugSettings(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        this.preferences$delegate = LazyKt.lazy(new DebugPreferencesProvider(this));
    }

    public static final Context access$getContext$p(DebugSettings debugSettings) {
        return debugSettings.context;
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    public final String getCustomOcrUrl() {
        checkDebugAccess("getCustomOcrUrl()");
        String str = getPreferences().getString(CUSTOM_OCR_URL, null);
        // When no URL is stored, returns the fixed fallback text instead of null, so callers
        // always get a string.
        return str != null ? str : "ocr promo url";
    }

    public final void setCustomOcrUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        checkDebugAccess("setCustomOcrUrl(" + str + ')');
        // An empty URL is ignored and any earlier value stays in place; no method here removes a
        // stored URL.
        if (str.length() > 0) {
            getPreferences().edit().putString(CUSTOM_OCR_URL, str).apply();
        }
    }

    public final String getCustomSyncUrl() {
        checkDebugAccess("getCustomSyncUrl()");
        String str = getPreferences().getString(CUSTOM_SYNC_URL, null);
        return str != null ? str : "sync promo url";
    }

    public final void setCustomSyncUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        checkDebugAccess("setCustomSyncUrl(" + str + ')');
        if (str.length() > 0) {
            getPreferences().edit().putString(CUSTOM_SYNC_URL, str).apply();
        }
    }

    public final int getOcrUrlMode() {
        checkDebugAccess("getOcrUrlMode()");
        // The mode is an int whose default is the resource id R.id.defaultServerRB. getSyncUrlMode
        // follows the same pattern with its own id.
        return getPreferences().getInt("ocr_promo_urls_mode", R.id.defaultServerRB);
    }

    public final int getSyncUrlMode() {
        checkDebugAccess("getSyncUrlMode()");
        return getPreferences().getInt("sync_server_urls_mode", R.id.defaultSyncServerRB);
    }

    public final boolean isDebugDurationBetweenDialogsDisabled() {
        checkDebugAccess("isDebugDurationBetweenDialogsDisabled()");
        return getPreferences().getBoolean("reminder_time_duration_disabled", false);
    }

    public final void setDebugDurationBetweenDialogs(boolean z) {
        checkDebugAccess("setDebugDurationBetweenDialogs(" + z + ')');
        // apply() writes asynchronously: a read right afterwards sees the new value in memory, but
        // the disk write may still be pending.
        getPreferences().edit().putBoolean("reminder_time_duration_disabled", z).apply();
    }

    /**
     * The only accessor without checkDebugAccess, so callers can test the flag before calling the
     * guarded methods.
     */
    public final boolean isDebugMode() {
        return this.debugEnabled;
    }

    public final boolean isForceCrashApp() {
        checkDebugAccess("isForceCrashApp()");
        return getPreferences().getBoolean(FORCE_CRASH_APPLICATION, false);
    }

    public final boolean isRecognitionQualityDialogEnabled() {
        checkDebugAccess("isRecognitionQualityDialogEnabled()");
        return getPreferences().getBoolean("is_recognition_quality_dialog_enabled", false);
    }

    public final boolean isWhatsNewDialogEnabled() {
        checkDebugAccess("isWhatsNewDialogEnabled()");
        return getPreferences().getBoolean(isWhatsNewDialogEnabled, false);
    }

    public final void setForceCrashApp(boolean z) {
        checkDebugAccess("setForceCrashApp(" + z + ')');
        getPreferences().edit().putBoolean(FORCE_CRASH_APPLICATION, z).apply();
    }

    public final int getGdprMode() {
        checkDebugAccess("getGdprMode()");
        // The GDPR reminder mode defaults to the id R.id.standartReminderRB when never set;
        // setGdprMode stores any int without checking it.
        return getPreferences().getInt(GDPR_REMINDER_MODE, R.id.standartReminderRB);
    }

    public final void setGdprMode(int i) {
        checkDebugAccess("setGdprMode(" + i + ')');
        getPreferences().edit().putInt(GDPR_REMINDER_MODE, i).apply();
    }

    public final void setOcrUrlMode(int i) {
        checkDebugAccess("setOcrUrlMode(" + i);
        getPreferences().edit().putInt("ocr_promo_urls_mode", i).apply();
    }

    public final void setRecognitionQualityDialogEnabled(boolean z) {
        checkDebugAccess("setRecognitionQualityDialogEnabled(" + z + ')');
        getPreferences().edit().putBoolean("is_recognition_quality_dialog_enabled", z).apply();
    }

    public final void setSyncUrlMode(int i) {
        checkDebugAccess("setSyncUrlMode(" + i);
        getPreferences().edit().putInt("sync_server_urls_mode", i).apply();
    }

    public final void setWhatsNewDialogEnabled(boolean z) {
        checkDebugAccess("setWhatsNewDialogEnabled(" + z + ')');
        getPreferences().edit().putBoolean(isWhatsNewDialogEnabled, z).apply();
    }

    /**
     * Each caller passes a text describing its own call, including argument values, so the
     * exception message names the accessor used outside debug mode.
     */
    public final void checkDebugAccess(String str) {
        if (!this.debugEnabled) {
            throw new IllegalStateException(str + ": Использование debug параметров вне debug режима!");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
