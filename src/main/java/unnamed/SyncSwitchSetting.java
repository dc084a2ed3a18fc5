/*
 * Each call reads the sync-switch preference key string from the settings object's context;
 * super(0) marks the function as taking no arguments.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class SyncSwitchSetting extends Lambda<String> implements Function0<String> {
  public final SyncPreferencesImpl settings;

  public SyncSwitchSetting(SyncPreferencesImpl settings) {
    super(0);
    this.settings = settings;
  }

  @Override
  public final String invoke() {
    return settings.context.getString(R.string.key_sync_switch);
  }
}
