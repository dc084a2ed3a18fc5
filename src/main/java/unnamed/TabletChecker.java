package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

public final class TabletChecker implements DevicePropertiesInteractor {

  public final Context context;

  public TabletChecker(Context context) {
    // Returns the is_tablet boolean resource, so the answer follows the active resource
    // configuration.
    this.context = context;
  }

  @Override public boolean isEnabled() {
    return context.getResources().getBoolean(R.bool.is_tablet);
  }

  /**
   * Delegates to DeviceUtilsKt.isHandset, not to the is_tablet resource.
   */
  @Override public boolean isConnected() {
    return DeviceUtilsKt.isHandset(context);
  }
}
