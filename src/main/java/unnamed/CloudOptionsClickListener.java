/*
 * Preference click handler that logs the user out by passing the CloudOptionsActivity it was built
 * with to that activity's static logout method.
 */
package unnamed;

import android.preference.Preference;

import com.mitavik.mobile.bcr.ui.activity.auth.CloudOptionsActivity;

public class CloudOptionsClickListener implements Preference.OnPreferenceClickListener {
   public final CloudOptionsActivity activity;

   public CloudOptionsClickListener(CloudOptionsActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      CloudOptionsActivity.logout(this.activity);
      // Returning true reports the click as handled.
      return true;
   }
}
