/*
 * Reports whether the device declares a camera flash feature.
 */
package unnamed;

import android.content.Context;

public final class FlashChecker {

    public final Context context;

    public final boolean hasFlash() {
        Context context = this.context;

        // This reflects what the device declares to the package manager, not whether a camera is
        // open or the flash works.
        return context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    public FlashChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }
}
