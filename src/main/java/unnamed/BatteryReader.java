/*
 * Reads the battery state once by calling registerReceiver with a null receiver, which returns the
 * last sticky battery-changed intent without registering a listener. It then packs the charge
 * percentage and the power source into a BatteryStatus. The filter is built in the constructor,
 * and the nested Instance class keeps a shared reader.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class BatteryReader {
    public IntentFilter batteryChangedFilter;

    public final BatteryStatus readBatteryStatus(Context context) {
        String source = null;
        float level = 0.0F;

        try {
            Intent intent = context.registerReceiver(null, this.batteryChangedFilter);

            if (intent != null) {
                // A status value of 2 counts as charging; any other value, including a missing
                // extra (-1), sets the source to "no".
                boolean isCharging = 2 == intent.getIntExtra("status", -1);

                if (isCharging) {
                    int plugged = intent.getIntExtra("plugged", -1);
                    // Plugged codes 1, 2 and 4 map to ac, usb and wireless; anything else,
                    // including -1, becomes other.
                    source = 1 == plugged ? "ac" : (2 == plugged ? "usb" : (4 == plugged ? "wireless" : "other"));
                } else {
                    source = "no";
                }

                int levelV = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);

                if (levelV != -1 && -1 != scale) {
                    // For example, a level of 45 on a scale of 50 gives 90.0.
                    level = levelV * 100.0F / scale;
                }
            }
        } catch (Throwable ignored) {
            ;
        }

        // If the intent is null or reading it throws, the result has level 0.0 and a null source.
        return new BatteryReader.BatteryStatus(level, source);
    }

    public BatteryReader() {
        this.batteryChangedFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }

    static final class Instance {
        public static final BatteryReader INSTANCE = new BatteryReader();

    }

    static final class BatteryStatus {
        public final float level;

        public final String source;

        public final float getLevel() {
            return this.level;
        }

        public final String getSource() {
            return this.source;
        }

        public BatteryStatus(float level, String source) {
            this.level = level;
            this.source = source;
        }
    }
}
