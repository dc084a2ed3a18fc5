/*
 * Writes and reads booleans in a Parcel with the API 29 boolean methods when available and with an
 * int otherwise.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;

public final class ParcelUtilsKt {

    public static final void writeBooleanCompat(Parcel $this$writeBooleanCompat, boolean value) {
        Intrinsics.checkNotNullParameter($this$writeBooleanCompat, "$this$writeBooleanCompat");

        // Reader and writer branch on the same SDK check, so the format matches when both run on
        // the same API level.
        if (Build.VERSION.SDK_INT >= 29) {
            $this$writeBooleanCompat.writeBoolean(value);
        } else {
            // true is written as 1, false as 0.
            int intValue = value ? 1 : 0;
            $this$writeBooleanCompat.writeInt(intValue);
        }
    }

    public static final boolean readBooleanCompat(Parcel $this$readBooleanCompat) {
        Intrinsics.checkNotNullParameter($this$readBooleanCompat, "$this$readBooleanCompat");

        boolean value;
        if (Build.VERSION.SDK_INT >= 29) {
            value = $this$readBooleanCompat.readBoolean();
        } else if ($this$readBooleanCompat.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }

        return value;
    }
}
