/*
 * Maps an Intent's action string to the task object that carries it out: setting order, creating,
 * renaming or deleting groups, moving group contacts or single contacts, deleting contacts, and
 * preparing email or SMS data. Each task is given the whole intent, so it can read its own extras
 * from it.
 */
package unnamed;

import android.content.Intent;

public class ContactActionFactory {
   public static ContextFactory2 createAction(Intent intent) {
      // Intent.getAction returns null for an intent with no action, and action.equals then throws
      // NullPointerException before the unknown-action branch is reached.
      String action = intent.getAction();
      if (action.equals("com.mitavik.mobile.bcr.action.ACTION_SET_ORDER")) {
         return new SetOrderTask(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_CREATE_NEW_GROUP")) {
         return new CreateGroupTask(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_DELETE_GROUPS")) {
         return new DeleteGroupsAction(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_RENAME_GROUP")) {
         return new RenameGroupTask(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_MOVE_GROUP_CONTACTS")) {
         return new MoveGroupContactsTask(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_MOVE_CONTACTS")) {
         return new MoveContactsTask(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_DELETE_CONTACTS")) {
         return new DeleteContactsAction(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_PREPARE_EMAIL_DATA")) {
         return new EmailTaskFactory(intent);
      } else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_PREPARE_SMS_DATA")) {
         return new PrepareSmsDataTask(intent);
      } else {
         // Any other action string is rejected here, so a new action needs its own branch above.
         throw new IllegalArgumentException("Unknown action: " + action);
      }
   }
}
