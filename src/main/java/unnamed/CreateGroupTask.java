/*
 * Creates a contact group named by a title carried in an Intent extra: createIntent builds that
 * Intent, the constructor reads the title back, and create validates the title against the
 * database and reports the outcome as a TextOrResource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitavik.mobile.bcr.lite.R;

public class CreateGroupTask implements ContextFactory2 {

    public final String groupTitle;

    public static Intent createIntent(String groupTitle) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_CREATE_NEW_GROUP");
        intent.putExtra("com.mitavik.mobile.bcr.KEY_GROUP_TITLE", groupTitle);
        return intent;
    }

    public CreateGroupTask(Intent intent) {
        groupTitle = intent.getStringExtra("com.mitavik.mobile.bcr.KEY_GROUP_TITLE");
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException {
        Logger3.debug("CreateNewGroupTask", "doAction()");

        // Null or empty titles are refused before any database call.
        if (TextUtils.isEmpty(groupTitle)) {
            return new TextOrResource(false, R.string.toast_enter_group_name);
        }

        // getGroupId returning -1 means no group has this title; an existing title is refused
        // rather than duplicated.
        if (DatabaseManager.requireInstance().getGroupId(groupTitle) == -1) {
            String groupId = DatabaseManager.requireInstance().createGroup(groupTitle);
            if (null == groupId) {
                return new TextOrResource(false, R.string.toast_failed_to_create_a_group);
            } else {
                return new TextOrResource(true, -1, groupTitle, groupId);
            }
        } else
            return new TextOrResource(false, R.string.toast_group_already_exists);
    }
}
