/*
 * Walks a Context chain to the Activity behind it: it returns the context itself when that is an
 * Activity, recursively unwraps ContextWrapper base contexts, and otherwise returns null, which
 * includes a null context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    public static final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
