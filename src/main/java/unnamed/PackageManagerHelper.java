/*
 * Turns one of this app's components on or off by class through PackageManager and logs the
 * outcome under the class tag. Any exception is caught and logged, so callers get no signal of
 * failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public class PackageManagerHelper
{
  /**
   * The tag is built once at class load and shared by both log calls.
   */
  public static final String tag = TaggedLogger.createTag("PackageManagerHelper");
  
  public static void setEnabled(Context paramContext, Class<?> paramClass, boolean paramBoolean)
  {
    try
    {
      // state 1 = enabled, 2 = disabled; flag 1 = don't kill the app
      paramContext.getPackageManager().setComponentEnabledSetting(new ComponentName(paramContext, paramClass.getName()), paramBoolean ? 1 : 2, 1);
      TaggedLogger.get().log(tag, String.format("%s %s", new Object[] { paramClass.getName(), paramBoolean ? "enabled" : "disabled" }));
      return;
    }
    catch (Exception e)
    {
      TaggedLogger.get().logException(tag, String.format("%s could not be %s", new Object[] { paramClass.getName(), paramBoolean ? "enabled" : "disabled" }), e);
    }
  }
}
