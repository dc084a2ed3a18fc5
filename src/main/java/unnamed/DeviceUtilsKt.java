/*
 * Reads two boolean resources from the context, so the resource configuration decides the
 * is_handset and is_portrait answers.
 */
package unnamed;

import android.content.Context;

public final class DeviceUtilsKt {
    public static final boolean isHandset(Context $this$isHandset) {
        Intrinsics.checkParameterIsNotNull($this$isHandset, "$this$isHandset");
        return $this$isHandset.getResources().getBoolean(ResourceIds2.is_handset);
    }

    public static final boolean isPortraitOrientation(Context $this$isPortraitOrientation) {
        Intrinsics.checkParameterIsNotNull($this$isPortraitOrientation, "$this$isPortraitOrientation");
        return $this$isPortraitOrientation.getResources().getBoolean(ResourceIds2.is_portrait);
    }
}
