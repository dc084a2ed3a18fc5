/*
 * Manages two app shortcuts and two activity component settings. onBegin makes sure the shortcuts
 * "edit_groups" and "open_camera" exist through ShortcutManager, and each is filled in by its own
 * configurator object built with this owner. onEnd changes the component setting of two activities
 * through PackageManager. ensureShortcut holds the decision: a pinned shortcut with the id is
 * enabled unless it is immutable. With no pinned match, a new shortcut is built and either added
 * as dynamic or used to update existing shortcuts. The only state is the Context given at
 * construction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ActivityOwner implements LifecycleCallback {
    public final Context context;

    @Override
    public void onEnd() {
        ComponentName contactsComponent = new ComponentName(this.context, CustomContactsActivity.class);
        ComponentName businessCardsComponent = new ComponentName(this.context, RecognitionActivity.class);
        PackageManager pm = this.context.getPackageManager();
        // The components are set one at a time, so if the first call throws, the second component
        // is left unchanged.
        pm.setComponentEnabledSetting(contactsComponent, 1, 1);
        pm.setComponentEnabledSetting(businessCardsComponent, 1, 1);
    }

    @Override
    public void onBegin() {
        // ShortcutManager exists only from API level 25, so on older devices onBegin does nothing.
        if (Build.VERSION.SDK_INT >= 25) {
            Object systemService = this.context.getSystemService(ShortcutManager.class);
            jBa.try_(systemService, "shortcutManager");
            ShortcutManager shortcutManager = (ShortcutManager) systemService;
            // Each id is ensured on its own, one after another. A configurator is invoked only
            // when a new builder is needed for its id.
            ensureShortcut(shortcutManager, "edit_groups", new EditGroupsShortcutConfigurator(this));
            ensureShortcut(shortcutManager, "open_camera", new TakePhotoShortcutConfigurer(this));
        }
    }

    /**
     * Looks up the first pinned shortcut for which jBa.throw_(its id, id) holds. With no match, a
     * fresh shortcut is built through configurator; an immutable match is left alone; a mutable
     * match is re-enabled. For example, if "open_camera" is pinned and mutable, only
     * enableShortcuts runs and configurator is never called.
     */
    public final void ensureShortcut(ShortcutManager shortcutManager, String id, Function1<? super ShortcutInfo.Builder, Unit> configurator) {
        Object next;
        Iterable pinnedShortcuts = shortcutManager.getPinnedShortcuts();
        jBa.try_(pinnedShortcuts, "pinnedShortcuts");
        Iterator it = pinnedShortcuts.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Reaching the end without a match leaves next null, which the code below treats
                // as not pinned.
                next = null;
                break;
            }
            next = it.next();
            ShortcutInfo pinnedShortcut = (ShortcutInfo) next;
            jBa.try_(pinnedShortcut, "shortcutInfo");
            if (jBa.throw_(pinnedShortcut.getId(), id)) {
                break;
            }
        }
        ShortcutInfo shortcut = (ShortcutInfo) next;
        // An immutable pinned shortcut enters this branch but skips the inner block, so it returns
        // without any change.
        if (shortcut == null || shortcut.isImmutable()) {
            if (shortcut == null) {
                ShortcutInfo.Builder builder = new ShortcutInfo.Builder(this.context, id);
                configurator.invoke(builder);
                List<ShortcutInfo> shortcuts = Collections.singletonList(builder.build());
                List dynamicShortcuts = shortcutManager.getDynamicShortcuts();
                jBa.try_(dynamicShortcuts, "dynamicShortcuts");
                Iterable $this$none$iv = dynamicShortcuts;
                boolean z = false;
                // z ends true when some dynamic shortcut already carries id. An empty dynamic list
                // skips the scan, leaving z false, so the add is attempted.
                if (!($this$none$iv instanceof Collection) || !((Collection) $this$none$iv).isEmpty()) {
                    Iterator it2 = $this$none$iv.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            Object element$iv = it2.next();
                            ShortcutInfo dynamicShortcut = (ShortcutInfo) element$iv;
                            jBa.try_(dynamicShortcut, "shortcutInfo");
                            if (jBa.throw_(dynamicShortcut.getId(), id)) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // If the id is already dynamic, the new info updates it rather than being added a
                // second time. If addDynamicShortcuts returns false, updateShortcuts is tried
                // instead.
                if (z || !shortcutManager.addDynamicShortcuts(shortcuts)) {
                    shortcutManager.updateShortcuts(shortcuts);
                    return;
                }
                return;
            }
            return;
        }
        shortcutManager.enableShortcuts(Collections.singletonList(id));
    }

    public ActivityOwner(Context context) {
        jBa.byte_(context, "context");
        this.context = context;
    }

    /**
     * Static form of the context getter that takes the instance as a parameter.
     */
    public static final Context getContext(ActivityOwner $this) {
        return $this.context;
    }
}
