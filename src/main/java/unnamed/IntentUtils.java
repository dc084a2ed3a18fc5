/*
 * Starts view activities for URLs and URIs. openUrl uses the application context and adds the
 * new-task flag. tryOpenUri and tryStartActivity return false when they fail instead of throwing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Global helpers class for common navigation tasks, such as opening a url.
 */
public final class IntentUtils {

  public static void openUrl(String url) {
    final Uri uri = Uri.parse(url);
    final Context context = AppComponent.appContext;
    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
    // context such as the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static boolean tryOpenUri(Context context, Uri uri) {
    // A null uri returns false without building an intent.
    if (uri == null) return false;
    return tryStartActivity(context, new Intent(Intent.ACTION_VIEW, uri));
  }

  public static boolean tryStartActivity(Context context, Intent intent) {
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Logger3.warn("UriUtils", "Can't start activity: " + intent.toString());
      return false;
    }
    return true;
  }
}
