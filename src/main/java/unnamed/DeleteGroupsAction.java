/*
 * Carries group ids through an Intent and deletes them when create runs. buildIntent stores the
 * array under a fixed extra key and the constructor reads it back. create deletes the groups one
 * by one, then starts synchronization.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;

public class DeleteGroupsAction implements ContextFactory2 {
    private static final String KEY_GROUPS_IDS = "com.mitavik.mobile.bcr.KEY_GROUPS_IDS";
    private static final String LOG_TAG = "DeleteGroupsTask";
    public final String[] groupIds;

    public static Intent buildIntent(String[] gropusIds) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_DELETE_GROUPS");
        intent.putExtra(KEY_GROUPS_IDS, gropusIds);
        return intent;
    }

    public DeleteGroupsAction(Intent intent) {
        this.groupIds = intent.getStringArrayExtra(KEY_GROUPS_IDS);
    }

    @Override
    public TextOrResource create(Context context) {
        Logger3.debug(LOG_TAG, "doAction()");
        // The intent must carry the extra, because a null array makes this loop throw
        // NullPointerException. A storage failure on one id is logged and the loop moves on.
        for (String groupId : this.groupIds) {
            try {
                DatabaseManager.requireInstance().deleteGroup(groupId, true);
            } catch (ContactStorageException | SQLiteException e) {
                Logger3.warning(LOG_TAG, "doAction failed", e);
            }
        }
        Analytics.startSynchronize();
        return new TextOrResource(true, -1, "@5$@$@5$@5$@$^&#67$%", "@5$@$@5$@5$@$^&#67$%");
    }
}
