/*
 * Reads and writes contact cards, groups, photos and geo groups through the app's content
 * provider, using one shared DatabaseManager created by getInstance and later fetched by
 * requireInstance. Most methods build a content Uri from the stored Context, run one query through
 * ContentResolverHelper, copy out the needed columns and close the cursor in a finally block.
 * Methods that return a Cursor or a Loader hand ownership of it to the caller instead. Contacts
 * are deleted softly by setting is_delete and a status value, and the search loader,
 * getContactCount and getActiveContactIds keep only rows whose is_delete is "0". Group changes
 * mark the affected contacts CHANGED_BODY, and multi-row updates are collected in a BatchBuilder
 * and applied against the provider authority.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseManager {

  /**
   * Shared instance set by the first getInstance call; requireInstance reads it and throws until
   * that call has happened.
   */
  public static DatabaseManager instance;

  public final Context context;

  /**
   * Every query, update, insert, delete and stream open in this class goes through this wrapper
   * around the Context's ContentResolver.
   */
  public final ContentResolverHelper resolver;

  public DatabaseManager(Context context) {
    this.context = context;
    resolver = new ContentResolverHelper(context.getContentResolver());
  }

  /**
   * The Context passed on the first call is the one kept. Later calls return the same object and
   * ignore their argument, so that first Context is the one every Uri builder here uses.
   */
  public static DatabaseManager getInstance(Context context) {
    if (instance == null) {
      instance = new DatabaseManager(context);
    }
    return instance;
  }

  /**
   * For code that runs after getInstance has been called. It throws NullPointerException instead
   * of creating an instance because it has no Context to create one with.
   */
  public static DatabaseManager requireInstance() {
    if (instance == null) {
      throw new NullPointerException("DbManager instance is null");
    }
    return instance;
  }

  /**
   * Uses no selection or sort, so rows with is_delete set are included and row order is whatever
   * the provider returns. The loader uses the Context argument, while the Uri is built from the
   * stored context.
   */
  public Loader<Cursor> createContactsLoader(Context context) {
    // Select only some columns, without selection
    String[] projection =
        {"_id", "time", "display_name",
            "is_exported_to_sales_force", "organization_company",
            "organization_title"};
    // The loader queries the documents Uri.
    return new SafeCursorLoader(context, DocumentUris.getDocumentsUri(context), projection, null,
        null, null);
  }

  /**
   * Fetches every account row whose raw_contact_id equals dataId and lets ContactDataConverter
   * turn them into bundles, passing icon through. The cursor is closed in finally even when
   * parsing throws.
   */
  public ArrayList<Bundle> getRawContactBundles(final String dataId, boolean icon)
      throws ContactStorageException {
    final Uri uri = AccountUris.getAccountUri(context);

    String[] arrParm = new String[]{dataId};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, null, "raw_contact_id = ? ", arrParm,
          null);
      return ContactDataConverter.parseContactData(cursor, icon);
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * True for any matching row, including a contact whose is_delete flag is set, because the
   * selection checks only _id.
   */
  public boolean hasContact(String id) throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);
    String[] projection = {"_id"};
    String selection = "_id =? ";
    String[] args = new String[] {id};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, args, null);
      int count = cursor.getCount();
      if (count == 0) {
        return false;
      } else {
        return true;
      }
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Reorders groups by a permutation in which groupIds[i] is the current index, in sort_order
   * order, of the group that should take position i. Example with three groups holding sort orders
   * "a", "b", "c" and groupIds {2, 0, 1}: newSortOrder becomes {"b", "c", "a"}, so group 2 takes
   * "a" and moves first, then group 0 with "b" and group 1 with "c". groupIds must be at least as
   * long as the row count and hold each index from 0 to count-1 exactly once.
   */
  public void updateGroupSortOrder(int[] groupIds) throws ContactStorageException {
    Uri uri = GroupMembership.getGroupMembershipUri(context);
    String[] projection =
        new String[] {"_id", "group_type", "sort_order"};
    String orderBy = "sort_order";
    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, null, null, orderBy);
      // The three arrays are parallel and indexed by the row's position in sort_order order.
      String[] _ids = new String[cursor.getCount()];
      int[] groupTypes = new int[cursor.getCount()];
      String[] sortOrders = new String[cursor.getCount()];

      for (int i = 0; i < cursor.getCount(); i++) {
        cursor.moveToPosition(i);
        _ids[i] = cursor.getString(cursor.getColumnIndex("_id"));
        groupTypes[i] = cursor.getInt(cursor.getColumnIndex("group_type"));
        sortOrders[i] = cursor.getString(cursor.getColumnIndex("sort_order"));
      }

      String[] newSortOrder = new String[cursor.getCount()];
      for (int i = 0; i < cursor.getCount(); i++) {
        // An index at or beyond the row count throws ArrayIndexOutOfBoundsException. A slot that
        // no groupIds entry names stays null and is passed on as that group's sort_order.
        newSortOrder[groupIds[i]] = sortOrders[i];
      }

      // Only rows whose group_type is SIMPLE are written back, so built-in groups keep their
      // stored sort_order even when the permutation moves them.
      updateGroupSortOrders(_ids, groupTypes, newSortOrder);
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Reads every geo group row with no filter or sort and converts each one with
   * locationFromCursor. An empty table gives an empty list.
   */
  public List<CityInfo> getLocations() throws ContactStorageException {
    List<CityInfo> result = new ArrayList<CityInfo>();
    Cursor cursor = null;
    try {
      Uri uri = GeoGroupsTable.contentUri(context);
      String selection = null;
      String[] selectionArgs = null;
      String sorting = null;
      cursor = resolver.query(uri, null, selection, selectionArgs, sorting);

      for (int i = 0; i < cursor.getCount(); i++) {
        result.add(locationFromCursor(cursor, i));
      }
    } finally {
      CursorCloser.close(cursor);
    }
    return result;
  }

  public CursorLoader createContactSearchLoader(String groupId, String search, SortMode sortMode) {
    Uri uri = ContactSearchUris.buildSearchUri(context);
    // Select only some columns.
    String[] projection =
        new String[] {"_id", "is_exported_to_sales_force",
            "time",
            "display_name", "first_name",
            "last_name",
            "organization_company", "organization_title",};

    List<String> where = new ArrayList<String>();
    List<String> args = new ArrayList<String>();
    // A non-empty search is split on runs of whitespace, and every word must appear somewhere in
    // the data column. If normalize returns "Ann Lee", this adds two "data GLOB ?" clauses with
    // the arguments "*Ann*" and "*Lee*". SQLite GLOB is case sensitive and treats *, ? and [
    // inside a word as wildcards.
    if (!TextUtils.isEmpty(search)) {
      String normalizedQuery = DisplayNameBuilder.normalize(search);
      String[] words = normalizedQuery.split("\\s+");

      for (String word : words) {
        where.add("data GLOB ?");
        args.add('*' + word + '*');
      }
    }

    // A null or empty groupId searches across all groups.
    if (!TextUtils.isEmpty(groupId)) {
      where.add("group_id =? ");
      args.add(groupId);
    }

    where.add("is_delete =? ");
    args.add("0");

    // Clauses are joined with " AND " in the order they were added: search words, then group, then
    // the is_delete check, which is always present, so the selection is never empty. Arguments are
    // collected in the same order, so each ? lines up with its value.
    String selection = DisplayNameBuilder.join(" AND ", where.toArray(new String[0]));
    String[] selectionArgs = args.toArray(new String[0]);
    String sorting;
    // A null sortMode leaves the order to the provider. DATE puts the newest time first, and the
    // name and company modes sort ascending.
    if (sortMode == null) {
      sorting = null;
    } else {
      switch (sortMode) {
        case DATE:
          sorting = "time DESC";
          break;
        case FIRST:
          sorting = "first_name";
          break;
        case LAST:
          sorting = "last_name";
          break;
        case COMPANY:
          sorting = "organization_company";
          break;
        default:
          throw new IllegalStateException("Unknown sort mode: " + sortMode);
      }
    }
    return new SafeCursorLoader(context, uri, projection, selection, selectionArgs, sorting);
  }

  /**
   * Loads all groups in sort_order order through getGroupsCursor and closes that cursor itself.
   */
  public List<GroupsUri.Group> getGroupList() throws ContactStorageException {
    List<GroupsUri.Group> groupsList = new ArrayList<GroupsUri.Group>();

    Cursor groupCursor = null;
    try {
      groupCursor = getGroupsCursor();
      for (int i = 0; i < groupCursor.getCount(); i++) {
        GroupsUri.Group group = groupFromCursor(groupCursor, i);
        groupsList.add(group);
      }
    } finally {
      CursorCloser.close(groupCursor);
    }
    return groupsList;
  }

  /**
   * Moves every contact in oldGroupId to groupId and marks each one CHANGED_BODY. With a null
   * oldGroupId there is no selection, so the update reaches every row under the documents Uri,
   * deleted ones included. Analytics.report runs even when no row changed.
   */
  public void setContactGroup(String oldGroupId, String groupId) throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);

    ContentValues values = new ContentValues();
    values.put("group_id", groupId);
    values.put("status", Card.CardStatus.CHANGED_BODY.name());

    String where = null;
    String[] whereArgs = null;

    if (oldGroupId != null) {
      where = "group_id =? ";
      whereArgs = new String[] {oldGroupId};
    }
    resolver.update(uri, values, where, whereArgs);
    Analytics.report();
  }

  /**
   * The caller owns the returned cursor and must close it; getGroupList does so.
   */
  public Cursor getGroupsCursor() throws ContactStorageException {
    Uri uri = GroupsUri.groupsUri(context);

    String[] projection =
        new String[] {"_id", "title", "sort_order",
            "group_type", "contacts_count"};
    String orderBy = "sort_order";

    return resolver.query(uri, projection, null, null, orderBy);
  }

  /**
   * Returns null when no row matches; the display_name value itself may also be null.
   */
  public String getContactDisplayName(String id) throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);
    String[] projection = new String[] {"display_name"};
    String selection = "_id = ? ";
    String[] selectionArgs = new String[] {id};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (!cursor.moveToFirst()) {
        return null;
      }
      return cursor.getString(cursor.getColumnIndex("display_name"));
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Returns true when newName already resolves to this same group and false when it resolves to
   * any other group; otherwise the result depends on the title update below. old_id must be
   * numeric, or Integer.parseInt throws NumberFormatException. For the built-in types getGroupId
   * looks up by type, so renaming a group to a title mapped to one of them returns false unless it
   * is that same group.
   */
  public boolean renameGroup(String old_id, String newName) throws ContactStorageException {
    int newId = getGroupId(newName);
    int oldId = Integer.parseInt(old_id);

    if (newId == oldId) {
      return true;
    }

    if (newId != -1) {
      // it's mean that group with such name is already exists
      return false;
    }

    Uri uri = GroupMembership.getGroupMembershipUri(context);
    ContentValues values = new ContentValues();
    values.put("title", newName);
    values.put("title", newName);

    String where = "_id = ?";
    String[] whereArgs = new String[] {old_id};
    // The group's contacts are marked CHANGED_BODY only when exactly one group row was renamed.
    // Analytics.report then runs only if at least one contact row was updated.
    int count = resolver.update(uri, values, where, whereArgs);
    if (count == 1) {
      uri = DocumentUris.getDocumentsUri(context);
      values = new ContentValues();
      values.put("status", Card.CardStatus.CHANGED_BODY.name());

      where = "group_id = ?";
      whereArgs = new String[] {old_id};
      int c = resolver.update(uri, values, where, whereArgs);
      if (c > 0) {
        Analytics.report();
      }
    }
    return count == 1;
  }

  /**
   * Counts with COUNT(*) only the rows whose is_delete is "0"; getContactsCount, by contrast,
   * counts every row.
   */
  public int getContactCount() throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = DocumentUris.getDocumentsUri(context);
      String[] projection = {"COUNT(*)"};
      String selection = "is_delete =? ";
      String[] selectionArgs = new String[] {"0"};
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);

      if (!cursor.moveToFirst()) {
        return 0;
      }
      int count = cursor.getInt(0);
      return count;
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Moves the cursor to pos and reads one group, so it expects the columns that getGroupsCursor
   * selects. The stored title passes through GroupMembership.formatTitle together with its
   * group_type and the context.
   */
  public final GroupsUri.Group groupFromCursor(Cursor cursor, int pos) {
    cursor.moveToPosition(pos);
    String _id = cursor.getString(cursor.getColumnIndex("_id"));
    int groupType = cursor.getInt(cursor.getColumnIndex("group_type"));
    String title = GroupMembership.formatTitle(groupType, cursor.getString(
        cursor.getColumnIndex("title")), context);
    int count = cursor.getInt(cursor.getColumnIndex("contacts_count"));

    return new GroupsUri.Group(_id, title, count, groupType);
  }

  /**
   * Chains getGroupIdForContact and getGroupTitle, turning the int id back into a string for the
   * second query.
   */
  public String getGroupTitleForContact(String contactId) throws ContactStorageException {
    return getGroupTitle(Integer.toString(getGroupIdForContact(contactId)));
  }

  /**
   * Uses two lookups: the photo row id from getContactPhotoId, then the image bytes read from the
   * photos Uri with that id appended as a path segment. A null contactId, a missing photo row or a
   * null stream is logged and yields null, and so does an I/O error.
   */
  public byte[] getContactImageData(String contactId) throws ContactStorageException {

    if (contactId == null) {
      Logger3.info("DatabaseManager", "getContactImageData failed (contactId is null)");
      return null;
    }

    InputStream is = null;
    try {
      String photoId = getContactPhotoId(contactId);
      if (photoId == null) {
        Logger3.info("DatabaseManager", "getContactImageData failed (photoId is null)");
        return null;
      }

      Uri contactUri = ContactsUriProvider.getPhotosUri(context);
      Uri uri = Uri.withAppendedPath(contactUri, photoId);
      is = resolver.openStream(uri);
      if (is == null) {
        Logger3.info("DatabaseManager", "getContactImageData failed (imageStream is null)");
        return null;
      }

      byte[] data = FileUtils.readStreamBytes(is);
      Logger3.debug("DatabaseManager", "getContactImageData data size: " + data.length);

      return data;
    } catch (FileNotFoundException e) {
      Logger3.error("DatabaseManager", "getContactImageData failed", e);
    } catch (IOException e) {
      Logger3.error("DatabaseManager", "getContactImageData failed", e);
    } finally {
      // Closes the stream on every path, including the early returns inside the try.
      CursorCloser.closeStream(is);
    }
    return null;
  }

  /**
   * The caller must pass an id that has a documents row. The reads below depend on the cursor
   * sitting at position 0, and the result of moveToPosition is not used.
   */
  public Pair<String, String> getContactNames(String contactId) throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);
    String[] projection =
      new String[] {"first_name", "last_name"};
    String selection = "_id = ? ";
    String[] selectionArgs = new String[] {contactId};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      cursor.moveToPosition(0);
      String firstName = cursor.getString(cursor.getColumnIndex("first_name"));
      String lastName = cursor.getString(cursor.getColumnIndex("last_name"));
      return new Pair<String, String>(firstName, lastName);
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Single-contact form of updateContactsGroup, so it goes through the same batch and
   * Analytics.report.
   */
  public void assignContactToGroup(String id, String groupId) throws ContactStorageException {
    updateContactsGroup(Arrays.asList(id), groupId);
  }

  /**
   * Same precondition as getContactNames: contactId must have a documents row.
   */
  public String getContactCompany(String contactId) throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);
    String[] projection = new String[] {"organization_company"};
    String selection = "_id = ? ";
    String[] selectionArgs = new String[] {contactId};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      cursor.moveToPosition(0);
      return cursor.getString(cursor.getColumnIndex("organization_company"));
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Same precondition as getContactNames: contactId must have a documents row.
   */
  public String getContactJobTitle(String contactId) throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);
    String[] projection = new String[] {"organization_title"};
    String selection = "_id = ? ";
    String[] selectionArgs = new String[] {contactId};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      cursor.moveToPosition(0);
      return cursor.getString(cursor.getColumnIndex("organization_title"));
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Soft delete: the row stays and gets is_delete "1" and status CHANGED_ALL. When
   * notifyAccountsChange is false, the Uri carries an extra empty query parameter for the provider
   * to read. The batch callers pass false and send notifyChange themselves once at the end.
   */
  public void deleteContact(String rawId, boolean notifyAccountsChange) throws ContactStorageException {
    Uri uri;
    if (notifyAccountsChange) {
      uri = DocumentUris.getDocumentsUri(context);
    } else {
      uri = DocumentUris.getDocumentsUri(context).buildUpon()
                        .appendQueryParameter(
                            "DELETE_WITHOUT_NOTIFY_PARAMETR", "").build();
    }

    String[] whereArg = new String[] {rawId};

    ContentValues values = new ContentValues();
    values.put("is_delete", "1");
    values.put("status", Card.CardStatus.CHANGED_ALL.name());

    resolver.update(uri, values, "_id =? ", whereArg);
  }

  /**
   * Returns the icon blob, or null when no row matches.
   */
  public byte[] getContactIcon(String rawId) throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);
    String[] projection = new String[] {"icon"};
    String selection = "_id = ? ";
    String[] selectionArgs = new String[] {rawId};

    Cursor documentCursor = null;
    try {
      documentCursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (!documentCursor.moveToFirst()) {
        return null;
      }
      int iconColumn = documentCursor.getColumnIndex("icon");
      byte[] imageBytes = documentCursor.getBlob(iconColumn);
      return imageBytes;
    } finally {
      CursorCloser.close(documentCursor);
    }
  }

  /**
   * The three built-in types map to their ids through getGroupIdByType, which throws unless
   * exactly one row has that type. Any other title is matched literally by getGroupIdByTitle,
   * giving -1 when absent. createGroup and renameGroup rely on -1 meaning the title is free.
   */
  public int getGroupId(String groupTitle) throws ContactStorageException {
    GroupMembership.GroupType groupType = GroupMembership.getGroupType(context, groupTitle);
    switch (groupType) {
      case MY_BUSINESS_CARDS:
      case INBOX_CARDS:
      case UNSORTED:
        int groupId = getGroupIdByType(groupType);
        return groupId;
      default:
        return getGroupIdByTitle(groupTitle);
    }
  }

  /**
   * Returns null when no group has this id; otherwise returns the title formatted for its group
   * type.
   */
  public String getGroupTitle(String groupId) throws ContactStorageException {
    Uri uri = GroupMembership.getGroupMembershipUri(context);
    String[] projection =
        new String[] {"title", "group_type"};
    String selection = "_id =? ";
    String[] selectionArgs = new String[] {groupId};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (cursor.getCount() == 0) {
        return null;
      }
      cursor.moveToPosition(0);
      String groupName = GroupMembership.formatTitle(
          cursor.getInt(cursor.getColumnIndex("group_type")),
          cursor.getString(cursor.getColumnIndex("title")),
          context);
      return groupName;
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Returns the first photos-table _id whose contact_id matches and whose value_black is set, or
   * null. No sort is given, so with several matches the pick follows provider row order.
   */
  public String getBlackListContactId(String dataId) throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = ContactsUriProvider.getPhotosUri(context);
      String[] projection = new String[] {"_id"};
      String selection =
          "contact_id = ? AND value_black IS NOT NULL";
      String[] selectionArgs = new String[] {dataId};

      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (cursor.moveToFirst()) {
        final String rawContactId = cursor.getString(0);
        return rawContactId;
      }
      return null;
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Returns the first matching photo row _id, or null; getContactImageData appends this id to the
   * photos Uri.
   */
  public String getContactPhotoId(String dataId) throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = ContactsUriProvider.getPhotosUri(context);
      String[] projection = new String[] {"_id"};
      String selection =
          "contact_id =? ";
      String[] selectionArgs = new String[] {dataId};

      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (cursor.moveToFirst()) {
        String id = cursor.getString(0);
        return id;
      }
      return null;
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Collects the key/value rows for data_id into a map, which stays empty when no row matches.
   * With a duplicate key the row read later replaces the earlier one, and with no sort given,
   * which one wins follows provider order.
   */
  public Map<String, String> getContactDataMap(String contactId) throws ContactStorageException {
    Map<String, String> map = new HashMap<String, String>();
    Cursor cursor = null;
    try {
      Uri uri = RectsTable.getRectsUri(context);
      String[] projection = new String[] {"key", "value"};
      String selection = "data_id=?";
      String[] selectionArgs = new String[] {contactId};
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);

      for (int i = 0; i < cursor.getCount(); i++) {
        cursor.moveToPosition(i);
        map.put(cursor.getString(cursor.getColumnIndex("key")),
            cursor.getString(cursor.getColumnIndex("value")));
      }
    } finally {
      CursorCloser.close(cursor);
    }
    return map;
  }

  /**
   * When flag is true, the group's contacts are soft-deleted first through deleteContactsInGroup,
   * which also sends notifications. Only then is the group row itself deleted, so a failure in the
   * contact step throws before the group row is touched.
   */
  public void deleteGroup(String groupId, boolean flag)
      throws ContactStorageException {
    if (groupId == null) {
      throw new IllegalArgumentException("groupId is null");
    }

    Cursor cursor = null;
    try {
      if (flag) {
        deleteContactsInGroup(groupId);
      }
    } finally {
      CursorCloser.close(cursor);
    }

    Uri uri = GroupMembership.getGroupMembershipUri(context);
    String selection = "_id=?";
    String[] selectionArgs = new String[] {groupId};

    resolver.delete(uri, selection, selectionArgs);
  }

  /**
   * Returns the stored sales force blob, or null when no row matches.
   */
  public byte[] getSalesForceData(String contactId) throws ContactStorageException {
    byte[] buf = null;
    Cursor cursor = null;
    try {
      Uri uri = DocumentUris.getDocumentsUri(context);
      String[] projection = new String[] {"sales_force_data"};
      String selection = "_id =?";
      String[] selectionArgs = new String[] {contactId};

      cursor = resolver.query(uri, projection, selection, selectionArgs, null);

      if (!cursor.moveToFirst()) {
        return null;
      }
      buf = cursor.getBlob(cursor.getColumnIndex("sales_force_data"));
      return buf;
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Only a stored value of exactly 1 counts as exported; 0 and every other number give false. The
   * same row precondition as getContactNames applies.
   */
  public boolean isExportedToSalesForce(String rawId) throws ContactStorageException {
    boolean result = false;
    Uri uri = DocumentUris.getDocumentsUri(context);
    String[] projection = new String[] {"is_exported_to_sales_force"};
    String selection = "_id = ? ";
    String[] selectionArgs = new String[] {rawId};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      cursor.moveToPosition(0);

      int isExportedValue = cursor.getInt(cursor.getColumnIndex(
          "is_exported_to_sales_force"));
      result = isExportedValue == 1;
    } finally {
      CursorCloser.close(cursor);
    }

    return result;
  }

  /**
   * Each contact is deleted with notification suppressed, then one change notification goes out
   * for the documents Uri and one for the groups Uri, and analytics is reported once. An empty
   * list still sends both notifications and the report.
   */
  @SuppressLint("CheckResult")
  public void deleteContacts(List<String> contactIds) throws ContactStorageException {
    for (String rawId : contactIds) {
      deleteContact(rawId, false);
    }
    context.getContentResolver()
           .notifyChange(DocumentUris.getDocumentsUri(context), null);
    context.getContentResolver()
           .notifyChange(GroupsUri.groupsUri(context), null);
    Analytics.report();
  }

  /**
   * Collects the ids of rows with is_delete "0". For an empty cursor moveToFirst returns false and
   * isAfterLast is already true, so the loop body never runs.
   */
  public List<String> getActiveContactIds() throws ContactStorageException {
    Uri uri = DocumentUris.getDocumentsUri(context);
    List<String> result = new ArrayList<String>();
    String[] projection = new String[] {"_id"};
    String selection = "is_delete = ? ";
    String[] selectionArgs = new String[] {"0"};
    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection,
          selectionArgs, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        result.add(cursor.getString(0));
        cursor.moveToNext();
      }
    } finally {
      CursorCloser.close(cursor);
    }
    return result;
  }

  /**
   * Reads geo_group from the contacts Uri rather than the documents Uri, and returns null when no
   * row matches.
   */
  public String getGeoGroup(String contactId) throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = ContactsUris.getContactsUri(context);
      String[] projection = new String[] {"geo_group"};
      String selection = "_id =? ";
      String[] selectionArgs = new String[] {contactId};
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);

      if (!cursor.moveToFirst()) {
        return null;
      }
      return cursor.getString(0);
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Returns the account cursor with every column; the caller must close it.
   */
  public Cursor getAllContactsCursor() throws ContactStorageException {
    Uri uri = AccountUris.getAccountUri(context);
    Cursor cursor = resolver.query(uri, null, null, null, null);
    return cursor;
  }

  /**
   * Returns time as stored text, or null when no row matches.
   */
  public String getContactTime(String contactId) throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = DocumentUris.getDocumentsUri(context);
      String[] projection = new String[] {"time"};
      String selection = "_id =?";
      String[] selectionArgs = new String[] {contactId};

      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (!cursor.moveToFirst()) {
        return null;
      }
      return cursor.getString(0);
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Refuses any title that getGroupId already resolves, built-in titles included, by logging a
   * warning and returning null. Otherwise it inserts a row holding only title and returns the last
   * path segment of the Uri the insert returns, or null if the insert gave none.
   */
  public String createGroup(String groupName) throws ContactStorageException {
    if (getGroupId(groupName) != -1) {
      Logger3.warning("DatabaseManager", "group exist");
      return null;
    }

    Uri uri = GroupMembership.getGroupMembershipUri(context);

    ContentValues values = new ContentValues();
    values.put("title", groupName);
    Uri uri2 = resolver.insert(uri, values);
    if (uri2 == null) {
      return null;
    }
    return uri2.getLastPathSegment();
  }

  /**
   * Counts every documents row, soft-deleted ones included.
   */
  public int getContactsCount() throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = DocumentUris.getDocumentsUri(context);
      String[] projection = {"COUNT(*)"};
      cursor = resolver.query(uri, projection, null, null, null);
      if (!cursor.moveToFirst()) {
        return 0;
      } else {
        return cursor.getInt(0);
      }
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Reads both coordinates as doubles from the single matching row, and returns null when no row
   * matches.
   */
  public GeoPoint getContactLocation(String contactId) throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = DocumentUris.getDocumentsUri(context);
      String[] projection = new String[] {"geo_latitude_number", "geo_longitude_number"};
      String selection = "_id =?";
      String[] selectionArgs = new String[] {contactId};
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (!cursor.moveToFirst()) {
        return null;
      } else {
        int latitudeColumn = cursor.getColumnIndex("geo_latitude_number");
        double latitude = cursor.getDouble(latitudeColumn);
        int longitudeColumn = cursor.getColumnIndex("geo_longitude_number");
        double longitude = cursor.getDouble(longitudeColumn);
        return new GeoPoint(latitude, longitude);
      }
    } finally {
      CursorCloser.close(cursor);
    }
  }

  // GroupType could be: UNSORTED, INBOX_CARDS or MY_BUSINESS_CARDS
  public final int getGroupIdByType(GroupMembership.GroupType groupType)
      throws ContactStorageException {
    // The lookup below needs exactly one group row per type, so SIMPLE is rejected before any
    // query runs.
    if (groupType == GroupMembership.GroupType.SIMPLE) {
      throw new IllegalArgumentException("GroupType.SIMPLE is invalid argument");
    }
    Uri uri = GroupMembership.getGroupMembershipUri(context);
    String[] projection = new String[] {"_id"};
    String selection = "group_type =? ";
    String[] selectionArgs = new String[] {Integer.toString(groupType.value)};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      // Zero or several rows of the type throw IllegalStateException instead of returning -1,
      // unlike getGroupIdByTitle.
      if (cursor.getCount() != 1) {
        throw new IllegalStateException("Groups count is not equal 1");
      }
      cursor.moveToPosition(0);
      return cursor.getInt(cursor.getColumnIndex("_id"));
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Matches the title literally; returns -1 when nothing matches and the first row's id when
   * several do.
   */
  public final int getGroupIdByTitle(String groupTitle) throws ContactStorageException {
    Uri uri = GroupMembership.getGroupMembershipUri(context);
    String[] projection = new String[] {"_id"};
    String selection = "title =? ";
    String[] selectionArgs = new String[] {groupTitle};

    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, projection, selection, selectionArgs, null);

      if (cursor.getCount() == 0) {
        return -1;
      }
      cursor.moveToPosition(0);
      return cursor.getInt(cursor.getColumnIndex("_id"));
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Uses the same projection and order as getGroupsCursor, wrapped in a loader.
   */
  public Loader<Cursor> createGroupsLoader() {
    Uri contentUri = GroupsUri.groupsUri(context);
    // Select only some columns
    String[] projection =
        new String[] {"_id", "title", "sort_order",
            "group_type", "contacts_count"};
    String orderBy = "sort_order";

    return new SafeCursorLoader(context, contentUri, projection,
        null, null, orderBy);
  }

  public int getGroupIdForContact(String id) throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = ContactsUris.getContactsUri(context);
      String[] projection = new String[] {"group_id"};
      String selection = "_id =? ";
      String[] selectionArgs = new String[] {id};

      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      if (!cursor.moveToFirst()) {
        return 1;
      }
      return cursor.getInt(0);
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * Soft-deletes each contact in the group one by one with notification suppressed. The finally
   * block sends both notifications even if a delete throws partway through, then closes the
   * cursor.
   */
  public void deleteContactsInGroup(String groupId) throws ContactStorageException {
    Cursor cursor = null;
    try {
      Uri uri = DocumentUris.getDocumentsUri(context);
      String[] projection = new String[] {"_id"};
      String selection = "group_id =? ";
      String[] selectionArgs = new String[] {groupId};

      cursor = resolver.query(uri, projection, selection, selectionArgs, null);
      for (int i = 0; i < cursor.getCount(); i++) {
        cursor.moveToPosition(i);
        deleteContact(cursor.getString(cursor.getColumnIndex("_id")), false);
      }
    } finally {
      context.getContentResolver().notifyChange(DocumentUris.getDocumentsUri(context), null);
      context.getContentResolver().notifyChange(GroupsUri.groupsUri(context), null);
      CursorCloser.close(cursor);
    }
  }

  /**
   * Builds one update per key and applies them together as a single batch to the provider
   * authority, then reports analytics once.
   */
  public void updateContactsGroup(List<String> documentKeys, String groupId) {
    BatchBuilder batchBuilder = new BatchBuilder();
    for (String documentKey : documentKeys) {
      ContentProviderOperation buildOperation = buildContactGroupUpdate(documentKey, groupId);
      batchBuilder.add(buildOperation);
    }
    batchBuilder.apply(resolver, BcrContentProvider.getAuthority(context));
    Analytics.report();
  }

  /**
   * Builds, without running it, an update that sets group_id and status CHANGED_BODY on one
   * documents row.
   */
  public final ContentProviderOperation buildContactGroupUpdate(String id, String groupId) {
    Uri uri = DocumentUris.getDocumentsUri(context);
    String where = "_id=?";
    String[] whereArgs = new String[] {id};
    ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(uri)
        .withSelection(where, whereArgs)
        .withValue("group_id", groupId)
        .withValue("status", Card.CardStatus.CHANGED_BODY.name());
    return builder.build();
  }

  /**
   * Moves to pos and copies one geo group row into a new CityInfo. It expects the city, code and
   * coordinate columns, which getLocations supplies by querying all columns.
   */
  public final CityInfo locationFromCursor(Cursor cursor, int pos) {
    cursor.moveToPosition(pos);
    CityInfo result = new CityInfo();

    result.id = cursor.getString(cursor.getColumnIndex("_id"));
    result.city = cursor.getString(cursor.getColumnIndex("city"));
    result.countryCode = cursor.getString(cursor.getColumnIndex("country_code"));
    result.latitude = cursor.getDouble(cursor.getColumnIndex("geo_latitude"));
    result.longitude = cursor.getDouble(cursor.getColumnIndex("geo_longitude"));
    result.name = cursor.getString(cursor.getColumnIndex("name"));
    result.stateCode = cursor.getString(cursor.getColumnIndex("state_code"));
    return result;
  }

  /**
   * The arrays are parallel and indexed together, so groupTypes and sortOrders must be at least as
   * long as _ids. Only SIMPLE groups get an operation; when there are none, an empty batch is
   * applied.
   */
  public void updateGroupSortOrders(final String[] _ids, final int[] groupTypes,
      final String[] sortOrders) {
    BatchBuilder builder = new BatchBuilder();
    for (int i = 0; i < _ids.length; i++) {
      if (groupTypes[i] == GroupMembership.GroupType.SIMPLE.value) {
        Uri uri = GroupMembership.getGroupMembershipUri(context);
        String where = "_id=?";
        String[] whereArgs = new String[] {_ids[i]};
        ContentProviderOperation oper =
            ContentProviderOperation.newUpdate(uri)
                .withSelection(where, whereArgs)
                .withValue("sort_order", sortOrders[i])
                .build();
        builder.add(oper);
      }
    }

    // All sort changes are applied in one batch against the provider authority.
    builder.apply(resolver, BcrContentProvider.getAuthority(context));
  }

}
