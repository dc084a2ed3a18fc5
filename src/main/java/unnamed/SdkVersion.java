/*
 * Reads the SDK version string from the app's string resources through the given context.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

public class SdkVersion {
    public static String getSdkVersion(Context context) {
        return context.getString(R.string.msdk_version);
    }
}
