/*
 * Function object that fills a ShortcutInfo.Builder for the edit-groups shortcut. Label and icon
 * come from resources of the owner's context, and the intent carries a custom action aimed at
 * CheckDangerousPermissionsActivity.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import com.mitavik.mobile.bcr.ui.activity.CheckDangerousPermissionsActivity;

/**
 * Configures the shortcut that opens group editing.
 */
public final class EditGroupsShortcutConfigurator extends Lambda implements Function1 {

    public final ActivityOwner owner;

    public EditGroupsShortcutConfigurator(ActivityOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object builder) {
        // An argument that is not a ShortcutInfo.Builder fails the cast with ClassCastException;
        // the builder is changed in place and Unit is returned.
        configure((ShortcutInfo.Builder) builder);
        return Unit.INSTANCE;
    }

    public final void configure(ShortcutInfo.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

        $receiver.setShortLabel(ActivityOwner.getContext(owner).getText(com.mitavik.mobile.bcr.lite.R.string.shortcut_short_edit_groups));
        $receiver.setIcon(Icon.createWithResource(ActivityOwner.getContext(owner), com.mitavik.mobile.bcr.lite.R.drawable.ic_edit_groups_shortcut));
        $receiver.setIntent(new Intent("com.mitavik.mobile.bcr.intent.action.EDIT_GROUPS", null, ActivityOwner.getContext(owner), CheckDangerousPermissionsActivity.class));
        // Rank 1 sets this shortcut's position relative to the activity's other shortcuts.
        $receiver.setRank(1);
    }
}
