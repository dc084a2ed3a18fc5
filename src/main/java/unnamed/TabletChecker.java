/*
 * Answers device-property queries from an Android Context: a tablet resource flag, a handset
 * check, the system auto-rotate setting and whether any camera is present.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.mitavik.mobile.bcr.lite.R;

public final class TabletChecker implements DevicePropertiesInteractor {

  public final Context context;

  public TabletChecker(Context context) {
    this.context = context;
  }

  @Override public boolean isEnabled() {
    return context.getResources().getBoolean(R.bool.is_tablet);
  }

  @Override public boolean isConnected() {
    return DeviceUtilsKt.isHandset(context);
  }

  @Override public boolean isAutoRotationEnabled() {
    // The accelerometer rotation setting defaults to 0 when absent, so only an explicit value of 1
    // counts as enabled.
    return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
  }

  @Override public boolean hasCamera() {
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
  }
}
