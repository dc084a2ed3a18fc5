/*
 * Android helpers for SMS and settings. canSendSms reports whether any activity handles a view
 * intent for a smsto: URI. openAppSettings opens this app's details screen, and falls back to the
 * general application list when that screen is not found.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class SmsPermissions {

    public static boolean canSendSms(Context context) {
        // No recipient is needed, since only whether some activity resolves the intent is checked.
        Uri intentUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
        return isIntentResolvable(context, intent);
    }

    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // NEW_TASK lets the screen start from a context that is not an Activity. Without it,
            // Android throws for such contexts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback carries no package data, so the user must find the app in the list. If
            // this screen is missing too, the exception propagates.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities in the default category, the ones a plain
        // startActivity could launch.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
