/*
 * Moves a group's contacts to another group. createIntent packs both group ids as extras on an
 * action intent, and the constructor reads them back. create applies the move through
 * DatabaseManager unless the two ids match, and returns the same TextOrResource in either case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class MoveGroupContactsTask implements ContextFactory2 {

    public final String groupId;
    public final String newGroupId;

    public MoveGroupContactsTask(Intent intent) {
        // A missing extra leaves the field null.
        groupId = intent.getStringExtra("com.mitavik.mobile.bcr.KEY_GROUP_ID");
        newGroupId = intent.getStringExtra("com.mitavik.mobile.bcr.KEY_NEW_GROUP_ID");
    }

    /**
     * The extra keys must match those read by the constructor, or the ids arrive as null.
     */
    public static Intent createIntent(String groupId, String newGroupId) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_MOVE_GROUP_CONTACTS");
        intent.putExtra("com.mitavik.mobile.bcr.KEY_GROUP_ID", groupId);
        intent.putExtra("com.mitavik.mobile.bcr.KEY_NEW_GROUP_ID", newGroupId);
        return intent;
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException {
        Logger3.debug(TAG, "doAction()");
        // Equal ids, including both null, skip the database write entirely.
        if (!equalsNullable(groupId, newGroupId)) {
            DatabaseManager.requireInstance().setContactGroup(groupId, newGroupId);
        }
        return new TextOrResource(true, -1);
    }

    /**
     * Examples: ("a","a") and (null,null) give true, while ("a",null) and (null,"a") give false.
     */
    public static boolean equalsNullable(String s1, String s2) {
        return (s1 != null && s1.equals(s2)) || (s1 == null && s2 == null);
    }

    private static final String TAG = "MoveGroupContactsTask";
}
