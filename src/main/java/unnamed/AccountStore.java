/*
 * Static helpers over the default SharedPreferences; every getter reads on each call, and every
 * write goes through apply. With apply, later reads in this process see the value at once while it
 * is saved to disk in the background. Besides plain booleans, it keeps the camera choice, the
 * enhance-image answer, the recognition languages as a set of enum names, default accounts as one
 * newline-joined string and the save mode as a SaveMode name.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored settings and flags, kept in the default shared preferences.
 */
public final class AccountStore {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static final String KEY_USE_SYSTEM_CAMERA = "use_system_camera";
    public static final String KEY_ENHANCE_ENABLED = "enhance_image_quality";
    public static final String KEY_ENHANCE_ASKED = "enhance_image_quality_asked";
    public static final String KEY_RECOGNITION_LANGUAGES = "recognition_languages";

    /**
     * Whether photos are taken with the device's camera app instead of the app's camera screen.
     */
    public static boolean useSystemCamera(Context context) {
        return getBoolean(context, KEY_USE_SYSTEM_CAMERA, false);
    }

    /**
     * The answer to the enhance-image dialog; once given, the dialog is not shown again.
     */
    public static void setEnhanceEnabled(Context context, boolean enabled) {
        // Both keys go into one edit, so the answer and the asked flag are stored together.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_ENHANCE_ENABLED, enabled).putBoolean(KEY_ENHANCE_ASKED, true).apply();
    }

    public static boolean isEnhanceAllowed(Context context) {
        // Until the dialog is answered, enhancing counts as allowed.
        return getBoolean(context, KEY_ENHANCE_ENABLED, true);
    }

    /** True while the enhance-image dialog is still to be shown (not answered yet). */
    public static boolean isQualityDialogShown(Context context) {
        // This is the negation of isEnhanceDialogShown. Both read only KEY_ENHANCE_ASKED, never
        // the answer itself.
        return !getBoolean(context, KEY_ENHANCE_ASKED, false);
    }

    /** True once the enhance-image dialog has been answered. */
    public static boolean isEnhanceDialogShown(Context context) {
        return getBoolean(context, KEY_ENHANCE_ASKED, false);
    }

    /**
     * The chosen recognition languages; English until the user chooses.
     */
    public static Set<RecognitionLanguage> getRecognitionLanguages(Context context) {
        // The English default applies only while the key has never been written. A stored empty
        // set stays empty and yields no languages.
        Set<String> names = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(KEY_RECOGNITION_LANGUAGES, Collections.singleton(RecognitionLanguage.English.name()));
        // A new EnumSet on every call keeps enum order, drops duplicates and can be edited by
        // setRecognitionLanguageEnabled.
        Set<RecognitionLanguage> languages = EnumSet.noneOf(RecognitionLanguage.class);
        for (String name : names) {
            try {
                languages.add(RecognitionLanguage.valueOf(name));
            } catch (IllegalArgumentException e) {
                // A language that this version doesn't know is left out.
            }
        }
        return languages;
    }

    public static void setRecognitionLanguages(Context context, Collection<RecognitionLanguage> languages) {
        Set<String> names = new HashSet<>();
        for (RecognitionLanguage language : languages) {
            // Languages are stored by enum name, the form that getRecognitionLanguages parses back
            // with valueOf.
            names.add(language.name());
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(KEY_RECOGNITION_LANGUAGES, names).apply();
    }

    public static void setRecognitionLanguageEnabled(Context context, RecognitionLanguage language, boolean enabled) {
        // The set is read, changed and written back whole. Adding a language already present, or
        // removing an absent one, rewrites the same set.
        Set<RecognitionLanguage> languages = getRecognitionLanguages(context);
        if (enabled) {
            languages.add(language);
        } else {
            languages.remove(language);
        }
        setRecognitionLanguages(context, languages);
    }

    /**
     * The account stored under key as "type\nname", or null when none is stored. Empty type and
     * name stand for the phone account.
     */
    public static Account2 getDefaultAccount(Context context, String key) {
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (value == null) {
            return null;
        }
        // Example: "a.b\nme" gives type "a.b" and name "me". A value without a newline is all
        // type, with an empty name.
        int split = value.indexOf('\n');
        String type = split < 0 ? value : value.substring(0, split);
        String name = split < 0 ? "" : value.substring(split + 1);
        // setDefaultAccount writes an account with null type and name as a lone newline, which
        // comes back here as the phone account.
        if (type.isEmpty() && name.isEmpty()) {
            return Account2.createPhoneAccount(context);
        }
        return Account2.ofNameAndType(type, name);
    }

    public static void setDefaultAccount(Context context, Account2 account) {
        // A null type or name is written as empty text, so the word null never gets stored.
        String value = (account.type == null ? "" : account.type) + "\n" + (account.name == null ? "" : account.name);
        // This always writes under key_default_account. getDefaultAccount reads whatever key it is
        // given, so it must be passed this key to read the value back.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_default_account), value).apply();
    }

    /** The save mode that the settings' "save to" holds (a SaveMode name), else the default mode. */
    public static SaveMode getSaveMode(Context context) {
        String name = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_settings_save_to), null);
        // A missing or unknown name matches no mode, since null equals no name, and falls back to
        // DEFAULT_MODE.
        for (SaveMode mode : SaveMode.values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return SaveMode.DEFAULT_MODE;
    }
}
