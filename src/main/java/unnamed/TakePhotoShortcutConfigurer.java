/*
 * Single-argument function that fills a ShortcutInfo.Builder for the take-a-photo shortcut. invoke
 * casts its argument to a builder, configures it and returns Unit. The label, icon and intent all
 * use the Context taken from the held ActivityOwner.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.CheckDangerousPermissionsActivity;

public final class TakePhotoShortcutConfigurer extends FunctionBase implements Function1 {

    @Override
    public Object invoke(Object obj) {
        this.configureShortcut((ShortcutInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void configureShortcut(ShortcutInfo.Builder receiver$0) {
        // A null builder throws here before any setter runs.
        Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
        receiver$0.setShortLabel(ActivityOwner.getContext(activity).getText(R.string.shortcut_short_take_a_photo));
        receiver$0.setIcon(Icon.createWithResource(ActivityOwner.getContext(activity), R.drawable.ic_take_a_photo_shortcut));
        // The intent carries the OPEN_CAMERA action but targets CheckDangerousPermissionsActivity,
        // so launching the shortcut goes through that activity.
        receiver$0.setIntent(new Intent("com.mitavik.mobile.bcr.intent.action.OPEN_CAMERA", null, ActivityOwner.getContext(activity), CheckDangerousPermissionsActivity.class));
        receiver$0.setRank(0);
    }

    public TakePhotoShortcutConfigurer(ActivityOwner activityOwner) {
        super(1);
        this.activity = activityOwner;
    }

    public final ActivityOwner activity;
}
