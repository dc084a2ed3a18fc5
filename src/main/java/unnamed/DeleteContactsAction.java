/*
 * Packs contact ids into an intent under a fixed key. On the receiving side it reads them back,
 * deletes those contacts from the database and reports success.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class DeleteContactsAction implements ContextFactory2 {
    public final List<String> contactIds;

    public static Intent createDeleteIntent(ArrayList<String> contactIds) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_DELETE_CONTACTS");
        intent.putExtra("com.mitavik.mobile.bcr.KEY_CONTACTS_IDS", contactIds);
        return intent;
    }

    public DeleteContactsAction(Intent intent) {
        // Expects the extra written by createDeleteIntent; if it is absent the list is null and
        // goes to deleteContacts as is.
        contactIds = (List<String>) intent.getSerializableExtra("com.mitavik.mobile.bcr.KEY_CONTACTS_IDS");
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException {
        Logger3.debug("DeleteContactsTask", "doAction()");
        DatabaseManager.requireInstance().deleteContacts(contactIds);

        // Reached only when deleteContacts did not throw; a ContactStorageException propagates to
        // the caller.
        return new TextOrResource(true, -1);
    }
}
