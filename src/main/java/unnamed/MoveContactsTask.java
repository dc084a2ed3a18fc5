/*
 * Moves a set of contacts to another group and posts a confirmation toast. createIntent stores the
 * contact ids and the target group id under the keys the constructor reads back, so both sides
 * must keep those keys in step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

public class MoveContactsTask implements ContextFactory2 {
    public final List<String> contactIds;
    public final String newGroupId;

    /**
     * The id list is read back as a Serializable, so the intent must carry the ArrayList written
     * by createIntent. A missing extra leaves the field null.
     */
    public MoveContactsTask(Intent intent) {
        this.contactIds = (List) intent.getSerializableExtra("com.mitavik.mobile.bcr.KEY_CONTACTS_IDS");
        this.newGroupId = intent.getStringExtra("com.mitavik.mobile.bcr.KEY_NEW_GROUP_ID");
    }

    public static Intent createIntent(ArrayList<String> arrayList, String str) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_MOVE_CONTACTS");
        intent.putExtra("com.mitavik.mobile.bcr.KEY_CONTACTS_IDS", arrayList);
        intent.putExtra("com.mitavik.mobile.bcr.KEY_NEW_GROUP_ID", str);
        return intent;
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException {
        Logger3.debug("MoveContactsTask", "doAction()");
        DatabaseManager.requireInstance().updateContactsGroup(this.contactIds, this.newGroupId);
        // Exactly one id picks the singular message; any other count picks the plural one.
        if (this.contactIds.size() == 1) {
            ToastHelper.postToMainLooper(context, R.string.toast_card_was_moved_successfully, 1);
        } else {
            ToastHelper.postToMainLooper(context, R.string.toast_card_were_moved_successfully, 1);
        }
        return new TextOrResource(true, -1);
    }
}
