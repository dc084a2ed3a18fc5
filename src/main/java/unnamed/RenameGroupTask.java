/*
 * Packs a group id and a new title into an action intent. The task is later rebuilt from that
 * intent and renames the group in the database, returning success or a message for the user.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Gives a group a new title, unless another group holds it already.
 */
public class RenameGroupTask implements ContextFactory2 {
    private static final String KEY_GROUP_ID = "com.mitavik.mobile.bcr.KEY_GROUP_ID";
    private static final String KEY_GROUP_TITLE = "com.mitavik.mobile.bcr.KEY_GROUP_TITLE";

    public final String groupId;
    public final String groupTitle;

    public static Intent createIntent(String groupId, String groupTitle) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_RENAME_GROUP");
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_GROUP_TITLE, groupTitle);
        return intent;
    }

    /**
     * Reads the same extra keys that createIntent writes; a missing extra leaves its field null.
     */
    public RenameGroupTask(Intent intent) {
        groupId = intent.getStringExtra(KEY_GROUP_ID);
        groupTitle = intent.getStringExtra(KEY_GROUP_TITLE);
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException {
        Logger3.debug("RenameGroupTask", "doAction()");
        // When renameGroup returns false, the result is a failure carrying the already-exists
        // message.
        if (!DatabaseManager.requireInstance().renameGroup(groupId, groupTitle)) {
            return new TextOrResource(false, R.string.toast_group_already_exists);
        }
        // -1 stands for no message resource on success.
        return new TextOrResource(true, -1);
    }
}
