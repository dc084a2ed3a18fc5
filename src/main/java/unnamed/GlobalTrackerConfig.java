/*
 * Supplies the global_tracker XML resource id as this provider's configuration resource.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class GlobalTrackerConfig implements ConfigProvider {
    @Override public int getConfigResId() {
        return R.xml.global_tracker;
    }
}
