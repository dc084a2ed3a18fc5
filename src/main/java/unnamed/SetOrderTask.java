/*
 * Packs an array of group positions into an Intent with the set-order action, and reads it back
 * when the task is built. create, given a Context, passes the positions to
 * DatabaseManager.updateGroupSortOrder and reports a TextOrResource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Stores a new order of the groups: entry i of the order is the new place of the group shown at i.
 */
public class SetOrderTask implements ContextFactory2 {
    /**
     * createIntent and the constructor both use this key, so the array is read back under the name
     * it was stored with.
     */
    private static final String KEY_POSITIONS = "com.mitavik.mobile.bcr.KEY_POSITIONS";

    public final int[] positions;

    public static Intent createIntent(int[] positions) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_SET_ORDER");
        intent.putExtra(KEY_POSITIONS, positions);
        return intent;
    }

    public SetOrderTask(Intent intent) {
        // getIntArrayExtra gives null when the intent carries no array under the key.
        positions = intent.getIntArrayExtra(KEY_POSITIONS);
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException {
        Logger3.debug("SetOrderTask", "doAction()");
        // requireInstance is the DatabaseManager that receives the whole positions array in one
        // call.
        DatabaseManager.requireInstance().updateGroupSortOrder(positions);
        return new TextOrResource(true, -1);
    }
}
