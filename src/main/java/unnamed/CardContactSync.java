/*
 * Moves business cards between the local card database and a sync process, using the card rows,
 * their per-contact data rows, group rows, geo location rows and photo rows, all through one
 * ContentResolverHelper. The read side picks cards by their status string, builds Card objects
 * from the card rows, then runs a second query on the data rows and passes a raw-id-to-card map to
 * LabelResolver.fillRawContacts. The write side (syncBatch) splits a range of cards into deletes,
 * updates and inserts, settles group and geo names first so each card carries its group id, then
 * queues every row change into one BatchBuilder and applies it under the provider's authority.
 * After the server answers, markCardsSynced and markImagesUploaded step statuses on: CHANGED_ALL
 * to ALTERED_IMAGE, CHANGED_BODY to ACTUAL, and ALTERED_IMAGE to ACTUAL. The only state is the
 * three final fields set in the constructor.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import com.mitavik.mobile.bcr.model.BcrCardUpdateData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds no mutable state of its own; every method reads or writes the provider directly, so two
 * instances built on the same context see the same data.
 */
public class CardContactSync {
    public final Context context;
    /**
     * Wraps the context's ContentResolver once; every query, insert, update, delete and batch
     * apply in this class goes through this one helper.
     */
    public final ContentResolverHelper resolver;
    /**
     * Used only in saveImage, which hands it the card id of each image it stores.
     */
    public final SyncCallback callback;

    /**
     * The context must be non-null here, because getContentResolver is called on it at once to
     * build the resolver field.
     */
    public CardContactSync(Context context, SyncCallback callback) {

        this.context = context;
        this.resolver = new ContentResolverHelper(context.getContentResolver());
        this.callback = callback;
    }

    /**
     * Loads the cards in any sync status, keyed by their row id, with their
     * contact data filled in.
     *
     * @return map of row ids to cards, or null if there are none
     * @throws ContactStorageException
     */
    public Map<String, Card> loadChangedCards() throws ContactStorageException {
        final Uri uri = DocumentUris.getUri(context);
        final String[] projection = new String[]{"_id", "card_id"};
        // The four statuses listed are passed as selection arguments, one per placeholder, so
        // cards in any of these states are loaded.
        final String[] selectionArgs = {Card.CardStatus.CHANGED_ALL.name(),
                Card.CardStatus.CHANGED_BODY.name(),
                Card.CardStatus.ALTERED_IMAGE.name(),
                Card.CardStatus.ACTUAL.name()};
        // The placeholder count is taken from selectionArgs.length, which keeps the IN list and
        // the bound arguments the same size if a status is added or removed above.
        final String selection = SqlPlaceholders.buildInClause("status",
                selectionArgs.length);
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            // A null cursor gives null rather than an empty map, so callers have to test for null
            // before using the result.
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            // No matching rows also gives null, the same as a failed query, so callers cannot tell
            // the two apart from the result alone.
            if (count <= 0) {
                return null;
            }
            final String[] rawContactIds = new String[count];
            final Card[] cards = new Card[count];
            // Only the _id of each row is read here; each Card starts empty and gets its contents
            // from the data rows in the loop below.
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                final Card card = new Card();
                rawContactIds[i] = cursor.getString(cursor.getColumnIndex("_id"));
                cards[i] = card;
            }
            // The first cursor is closed before the variable is reused for the data queries; the
            // outer finally then closes whatever cursor the variable last held.
            CursorCloser.close(cursor);

            final Map<String, Card> cardMap = new HashMap<String, Card>(count);
            final Uri accUri = AccountUris.getUri(context);
            // contact data is queried in chunks of 500 raw contact ids
            for (int i = 0; i < rawContactIds.length; i += 500) {
                // Slices of at most 500 ids; for example 1200 ids give slices [0,500), [500,1000)
                // and [1000,1200), the last one cut short by Math.min to 200.
                final String[] batch = Arrays.copyOfRange(rawContactIds, i, Math.min(i + 500, rawContactIds.length));
                // The placeholder count is the slice length, matching the batch array bound as the
                // selection arguments on the next query.
                final String rawSelection = SqlPlaceholders.buildInClause("raw_contact_id",
                        batch.length);
                // The card database's manager is made here if no one made it yet (the first caller's
                // context is kept). No loader is made: this runs on the sync's and the migration's
                // worker threads, where a CursorLoader cannot be built (it needs a Looper).
                DatabaseManager.getInstance(context);
                try {
                    // A null projection asks for every column of the data rows whose
                    // raw_contact_id is in this slice.
                    cursor = resolver.query(accUri, null, rawSelection, batch, null);
                    for (int j = 0; j < count; j++) {
                        cardMap.put(rawContactIds[j], cards[j]);
                    }
                    // The map holds the same Card objects as the cards array, so whatever
                    // fillRawContacts sets on them is visible in the map returned below.
                    LabelResolver.fillRawContacts(cursor, context, cardMap);
                } finally {
                    // Closing in this inner finally means at most one data cursor is open at a
                    // time, even when a later slice's query throws.
                    CursorCloser.close(cursor);
                }

            }
            // Keys are the card rows' _id values as strings, the same values used as
            // raw_contact_id in the data query.
            return cardMap;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    /**
     * Maps group ids to group titles.
     *
     * @return group titles by id, or null if the query failed
     * @throws ContactStorageException
     */
    public final SparseArray<String> getGroupTitles() throws ContactStorageException {
        // Reads every group row; no selection is given, so built-in and user groups all come back.
        final Uri uri = GroupMembership.getUri(context);
        final String[] projection = {"_id", "title", "group_type"};
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            // An empty group table gives an empty SparseArray; only a null cursor gives null.
            final SparseArray<String> groupTitles = new SparseArray<String>(count);
            int i = 0;
            for (i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                // The title goes through readGroupTitle, so built-in group types get their fixed
                // titles instead of the stored title column.
                groupTitles.put(cursor.getInt(cursor.getColumnIndex("_id")), readGroupTitle(cursor));
            }
            return groupTitles;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    /**
     * Maps each card row's _id to its card_id for cards in CHANGED_ALL or ALTERED_IMAGE, the two
     * statuses that markCardsSynced and markImagesUploaded move on to ACTUAL through
     * ALTERED_IMAGE.
     */
    public Map<String, String> getPendingCardIds() throws ContactStorageException {
        final Uri uri = DocumentUris.getUri(context);
        final String[] projection = new String[]{"_id",
                "card_id"};
        final String[] selectionArgs = {Card.CardStatus.CHANGED_ALL.name(),
                Card.CardStatus.ALTERED_IMAGE.name()};
        final String selection = SqlPlaceholders.buildInClause("status",
                selectionArgs.length);
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            // Both a null cursor and zero matching rows give null, never an empty map.
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            if (count <= 0) {
                return null;
            }
            final Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                // If the same _id came back twice the later row would overwrite the earlier one,
                // but _id values are distinct per row.
                map.put(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("card_id")));
            }
            return map;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    /**
     * Sets is_edited to the string "1" or "0" on the one card row whose _id matches; no match
     * updates nothing and throws nothing.
     */
    public void setEdited(String id, boolean edited) throws ContactStorageException {
        final Uri uri = DocumentUris.getUri(context);
        final ContentValues values = new ContentValues();
        values.put("is_edited", edited ? "1" : "0");
        final String selection = "_id=?";
        final String[] selectionArgs = {id};
        int count = resolver.update(uri, values, selection, selectionArgs);
        // The count of updated rows is only logged: 0 means the id matched no row, 1 means the
        // flag was written.
        Logger3.d("SyncDatabaseManager", "EDITED CONTACT " + count + " " + edited);
    }

    /**
     * Retrieve all contact ids
     *
     * @return array of integers
     * @throws ContactStorageException
     */
    public final int[] getAllIds() throws ContactStorageException {
        final Uri uri = DocumentUris.getUri(context);
        final String[] projection = {"_id"};
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            // The array length equals the row count; with no sort order given, ids come in
            // whatever order the provider returns them.
            final int[] ids = new int[count];
            int i = 0;
            for (i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                // Reads _id as an int, so ids are assumed to fit in 32 bits.
                ids[i] = cursor.getInt(cursor.getColumnIndex("_id"));
            }
            return ids;
        } finally {
            CursorCloser.close(cursor);
        }

    }

    public CityInfo[] loadGeoLocations(Card[] cards) throws ContactStorageException {
        // A set, so each distinct non-empty geoGroup takes one placeholder however many cards
        // share it; for cards with geoGroup "A", "A" and "" the set is {"A"}.
        final Set<String> locationsKeys = new HashSet<String>();
        for (Card card : cards) {
            if (!TextUtils.isEmpty(card.geoGroup)) {
                locationsKeys.add(card.geoGroup);
            }
        }
        if (locationsKeys.size() == 0) {
            // With no names to look up the query is skipped and an empty array is returned; only a
            // null cursor later gives null.
            return new CityInfo[0];
        }
        final Uri uri = GeoGroupsTable.contentUri(context);
        // One placeholder per distinct name, matching the selectionArgs array filled from the same
        // set on the next lines.
        final String selection = SqlPlaceholders.buildInClause("name",
                locationsKeys.size());
        final String[] selectionArgs = new String[locationsKeys.size()];
        locationsKeys.toArray(selectionArgs);
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            // One CityInfo per matching row, so names with no stored row are absent and the array
            // can be shorter than the name set.
            final CityInfo[] locations = new CityInfo[count];
            int i = 0;
            for (i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                CityInfo cityInfo = new CityInfo();
                cityInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                cityInfo.countryCode = cursor.getString(cursor.getColumnIndex("country_code"));
                cityInfo.stateCode = cursor.getString(cursor.getColumnIndex("state_code"));
                cityInfo.city = cursor.getString(cursor.getColumnIndex("city"));
                cityInfo.latitude = cursor.getDouble(cursor.getColumnIndex("geo_latitude"));
                cityInfo.longitude = cursor.getDouble(cursor.getColumnIndex("geo_longitude"));
                locations[i] = cityInfo;
            }
            return locations;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    public int countChanged() throws ContactStorageException {
        final Uri uri = DocumentUris.getUri(context);
        // The same two statuses that loadChangedBatch reads, so this count is how many cards that
        // method could return with no batch limit.
        final String[] selectionArgs = {Card.CardStatus.CHANGED_ALL.name(),
                Card.CardStatus.CHANGED_BODY.name()};
        final String selection = SqlPlaceholders.buildInClause("status",
                selectionArgs.length);
        // COUNT(*) makes the provider return a single row holding the total, read below as column
        // 0.
        final String[] projection = {"COUNT(*)"};
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                // A null cursor or an empty result leaves count at 0.
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            }
        } finally {
            CursorCloser.close(cursor);
        }
        return count;
    }

    /**
     * Reads the titles of all groups.
     *
     * @return set of group titles
     * @throws ContactStorageException
     */
    public final Set<String> getGroupTitleSet() throws ContactStorageException {
        final Uri uri = GroupMembership.getUri(context);
        final String[] projection = {"title", "group_type"};
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor == null) {
                // Unlike getGroupTitles, a null cursor here is an error and is thrown as a
                // ContactStorageException wrapping an SQLException.
                throw new ContactStorageException(new SQLException("Cursor is NULL!"));
            }
            final int count = cursor.getCount();
            // The set removes repeats, so two groups with the same title count once.
            final Set<String> set = new HashSet<String>(count);
            int i = 0;

            for (i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                // Built-in group types are named by readGroupTitle, so their fixed titles appear
                // here even when the stored title differs.
                set.add(readGroupTitle(cursor));
            }
            return set;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    public final Map<String, Integer> getGroupIdsByTitle(Set<String> groupTitles) throws ContactStorageException {
        final int count = groupTitles.size();
        final Uri uri = GroupMembership.getUri(context);
        final String[] projection = {"_id", "title"};
        final String selection = SqlPlaceholders.buildInClause("title", count);
        final String[] selectionArgs = new String[count];
        // Starts at -1 because it is incremented before each store, so the first title lands at
        // index 0.
        int index = -1;
        for (String groupTitle : groupTitles) {
            index++;
            selectionArgs[index] = groupTitle;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                // A null cursor is thrown as an error rather than returned as null.
                throw new ContactStorageException(new SQLException("Cursor is NULL!"));
            }
            final int size = cursor.getCount();
            final Map<String, Integer> map = new HashMap<String, Integer>(size);
            int i = 0;
            for (i = 0; i < size; i++) {
                cursor.moveToPosition(i);
                // Titles with no row are simply missing from the map; syncBatch relies on that
                // absence to find groups it must create. If two rows share a title, the later
                // row's id wins.
                map.put(cursor.getString(cursor.getColumnIndex("title")), cursor.getInt(cursor.getColumnIndex("_id")));
            }
            return map;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    public final String nextSortOrder() {
        // Aliased MAX over sort_order, read back by index 0 since the cursor has a single column.
        final String[] projection = {"MAX(sort_order) AS maximum"};
        // Only SIMPLE groups are counted, so built-in groups' sort orders never raise the next
        // value.
        final String[] selectionArgs = {Integer.toString(GroupMembership.GroupType.SIMPLE.value)};
        final String selection = "group_type = ? ";
        final Uri uri = GroupMembership.getUri(context);
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            cursor.moveToFirst();
            final String maximum = cursor.getString(0);
            // No SIMPLE group gives a null maximum and so "1"; a maximum of "7" gives "8". The
            // result is a string because callers store it straight into ContentValues.
            return maximum == null ? Integer.toString(1) :
                    Integer.toString(Integer.parseInt(maximum) + 1);
        } catch (ContactStorageException e) {
            Logger3.w("SyncDatabaseManager", "getPriority() error");
            // A failed query falls back to Integer.MAX_VALUE - 2 rather than throwing, so callers
            // always receive a value.
            return Integer.toString(Integer.MAX_VALUE - 2);
        } finally {
            CursorCloser.close(cursor);
        }
    }

    public void resetAllCardsWithNewIds() throws ContactStorageException {
        Uri contentUri = DocumentUris.getUri(context);
        // The empty query parameter UPDATE_WITHOUT_NOTIFY_PARAMETER goes with the one notifyChange
        // on the plain card URI sent after the whole batch.
        Uri uri = contentUri.buildUpon().appendQueryParameter("UPDATE_WITHOUT_NOTIFY_PARAMETER", "").build();
        final BatchBuilder batch = new BatchBuilder();
        int[] contactIds = getAllIds();
        for (int id : contactIds) {
            // A new random UUID per row, so no two rows end up with the same card_id; the
            // CHANGED_ALL status set with it makes loadChangedBatch pick every row up again.
            String cardId = UUID.randomUUID().toString();
            String[] selectionArgs = {String.valueOf(id)};
            // withYieldAllowed lets the provider yield its transaction between operations, which
            // matters here since the batch has one update per card row.
            batch.add(ContentProviderOperation.newUpdate(uri)
                    .withSelection(BaseColumns._ID + "=?", selectionArgs)
                    .withValue("card_id", cardId)
                    .withValue("status", Card.CardStatus.CHANGED_ALL.name())
                    .withYieldAllowed(true)
                    .build());
        }
        // All updates are applied in one call; a failure surfaces as a ContactStorageException
        // from apply.
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
        context.getContentResolver().notifyChange(DocumentUris.getUri(context), null);
    }

    public void markAllChanged() throws ContactStorageException {
        Uri contentUri = DocumentUris.getUri(context);
        Uri uri = contentUri.buildUpon().appendQueryParameter("UPDATE_WITHOUT_NOTIFY_PARAMETER", "").build();
        final BatchBuilder batch = new BatchBuilder();
        // An update with no selection matches every card row, so one operation sets all statuses
        // to CHANGED_ALL.
        batch.add(ContentProviderOperation.newUpdate(uri)
                .withValue("status", Card.CardStatus.CHANGED_ALL.name())
                .withYieldAllowed(true)
                .build());
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
        // The notification goes to the plain card URI after the batch, because the update itself
        // used the URI carrying the no-notify parameter.
        context.getContentResolver().notifyChange(DocumentUris.getUri(context), null);
    }

    public final Map<String, Integer> getIdsByName(Set<String> locations) throws ContactStorageException {
        final int count = locations.size();
        final Uri uri = GeoGroupsTable.contentUri(context);
        final String[] projection = {"_id", "name"};
        final String selection = SqlPlaceholders.buildInClause("name", count);
        final String[] selectionArgs = new String[count];
        int index = -1;
        for (String groupTitle : locations) {
            // Pre-increment stores the first name at index 0, filling the array in the set's
            // iteration order.
            selectionArgs[++index] = groupTitle;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                // A null cursor is thrown as an error, as in getGroupIdsByTitle.
                throw new ContactStorageException(new SQLException("Cursor is NULL!"));
            }
            final int size = cursor.getCount();
            final Map<String, Integer> result = new HashMap<String, Integer>(size);
            for (int i = 0; i < size; i++) {
                cursor.moveToPosition(i);
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // Names with no stored row stay out of the result; syncBatch uses that to find the
                // names it must insert.
                result.put(name, cursor.getInt(cursor.getColumnIndex("_id")));
            }
            return result;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    /**
     * Reads the title of the group at the cursor's position; built-in groups
     * take their own titles, unknown group types count as unsorted.
     *
     * @param cursor
     * @return group title
     */
    public final String readGroupTitle(Cursor cursor) {
        // The stored group_type is used as an index into the GroupType values array, so it is
        // treated as the enum position.
        int id = cursor.getInt(cursor.getColumnIndex("group_type"));
        // Any value outside 0..length-1 is replaced by UNSORTED.value; with four constants, for
        // example, 7 or -1 both become UNSORTED.
        if (id < 0 || id > GroupMembership.GroupType.values().length - 1) {
            id = GroupMembership.GroupType.UNSORTED.value;
        }
        final GroupMembership.GroupType type = GroupMembership.GroupType.values()[id];
        String groupTitle = null;
        switch (type) {
            case MY_BUSINESS_CARDS:
                groupTitle = GroupMembership.GroupType.MY_BUSINESS_CARDS.getTitle();
                break;
            case UNSORTED:
                groupTitle = GroupMembership.GroupType.UNSORTED.getTitle();
                break;
            case INBOX_CARDS:
                groupTitle = GroupMembership.GroupType.INBOX_CARDS.getTitle();
                break;
            default:
                // Every other type reads the stored title, so the cursor must include the "title"
                // column, which both callers project.
                groupTitle = cursor.getString(cursor.getColumnIndex("title"));
                break;
        }
        return groupTitle;
    }

    public void insertNewLocations(List<CityInfo> locations) throws ContactStorageException {
        // Null or empty input returns without reading stored locations or applying a batch.
        if (locations == null || locations.size() == 0) {
            return;
        }
        final List<CityInfo> newInserts = new ArrayList<CityInfo>();
        // The manager is required to exist already; loadChangedCards is one place that creates it.
        final List<CityInfo> oldLocations = DatabaseManager.requireInstance().getLocations();

        for (CityInfo location : locations) {
            boolean isNew = true;
            for (CityInfo oldLocation : oldLocations) {
                // Newness is decided by CityInfo.equals against every stored location, a linear
                // scan per input; two equal entries in the input that are not stored are both
                // inserted.
                if (location.equals(oldLocation)) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                newInserts.add(location);
            }
        }

        BatchBuilder batch = new BatchBuilder();
        final Uri uri = GeoGroupsTable.contentUri(context);
        for (CityInfo location : newInserts) {
            // Each insert carries the full city record, including both coordinates and the name
            // used for lookups by getIdsByName and updateLocations.
            batch.add(ContentProviderOperation.newInsert(uri)
                    .withValue("city", location.city)
                    .withValue("country_code", location.countryCode)
                    .withValue("geo_latitude", location.latitude)
                    .withValue("geo_longitude", location.longitude)
                    .withValue("name", location.name)
                    .withValue("state_code", location.stateCode)
                    .withYieldAllowed(true)
                    .build());
        }
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
    }

    public void insertNewGroups(List<GroupsUri.Group> groups) throws ContactStorageException {
        // Null or empty input returns before any query or batch.
        if (groups == null || groups.size() == 0) {
            return;
        }
        final List<GroupsUri.Group> newInserts = new ArrayList<GroupsUri.Group>();
        final List<GroupsUri.Group> oldGroups = DatabaseManager.requireInstance().getGroupList();

        for (GroupsUri.Group group : groups) {
            boolean isNew = true;
            for (GroupsUri.Group oldGroup : oldGroups) {
                // Newness is decided by Group.equals against each stored group, as with locations
                // above.
                if (group.equals(oldGroup)) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                newInserts.add(group);
            }
        }

        BatchBuilder batch = new BatchBuilder();
        final Uri uri = GroupMembership.getUri(context);
        for (GroupsUri.Group group : newInserts) {
            // sort_order comes from nextSortOrder while the operations are being built, before
            // apply writes any of these rows.
            batch.add(ContentProviderOperation.newInsert(uri)
                    .withValue("title", group.name)
                    .withValue("sort_order", nextSortOrder())
                    .withYieldAllowed(true)
                    .build());
        }
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
    }

    public List<CardImages.CardImage> loadImages(String bcrId, String id) throws ContactStorageException {
        final Uri uri = ContactsUriProvider.getPhotosUri(context);
        Cursor cursor = null;
        List<CardImages.CardImage> list = null;
        // An IN list with one placeholder, matching the single bcrId bound to it.
        final String selection = SqlPlaceholders.buildInClause("contact_id", 1);
        final String[] selectionArgs = {bcrId};
        cursor = resolver.query(uri, null, selection, selectionArgs, null);
        if (cursor == null) {
            // The cursor is null here, so this close is reached only with null.
            CursorCloser.close(cursor);
            return null;
        }
        try {
            int count = cursor.getCount();
            list = new ArrayList<CardImages.CardImage>();
            if (count == 0) {
                // No stored photos still gives a one-element list holding just the id, so a
                // non-null result is never empty.
                list.add(new CardImages.CardImage(id, null, null, null, null));
                return list;
            }
            int i = 0;
            for (i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                byte[] blob = cursor.getBlob(cursor.getColumnIndex("value"));
                // "value" is the front image and "value_black" the second one, the same columns
                // saveImage writes from getImage and getBlackImage.
                byte[] blob1 = cursor.getBlob(cursor.getColumnIndex("value_black"));

                // Blobs become Base64 with NO_WRAP, so no line breaks; a null blob stays null
                // instead of becoming an empty string.
                String data1 = blob == null ? null : Base64Util.encode(blob, Base64.NO_WRAP);
                String data2 = blob1 == null ? null : Base64Util.encode(blob1, Base64.NO_WRAP);
                CardImages.CardImage cardImage = new CardImages.CardImage(id, null, null, data1,
                        data2);
                list.add(cardImage);
            }

        } finally {
            CursorCloser.close(cursor);
        }
        return list;
    }


    public int findIdByCardId(String cardId) throws ContactStorageException {

        final Uri uri = DocumentUris.getUri(context);
        final String[] projection = {"_id"};
        final String[] selectionArgs = {cardId};
        Cursor cursor = null;
        try {
            // Matches on card_id, not _id; the returned _id is the row id the photo rows and raw
            // contact data use.
            cursor = resolver.query(uri, projection, "card_id=?", selectionArgs, null);
            if (cursor == null) {
                throw new ContactStorageException(new SQLException("Cursor is NULL!"));
            }
            // The first matching row's _id, or -1 when no row has this card_id; saveImage treats
            // -1 as no card row.
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("_id")) : -1;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    /**
     * Adds to the batch the updates of cards that already exist, replacing
     * their contact data.
     *
     * @param existingCards
     * @param batch
     * @throws ContactStorageException
     */
    public final void updateExistingContacts(List<Card> existingCards, BatchBuilder batch)
            throws ContactStorageException {
        Uri contentUri = DocumentUris.getUri(context);
        // Updates go to the URI carrying UPDATE_WITHOUT_NOTIFY_PARAMETER; syncBatch sends one
        // notifyChange after applying the whole batch.
        Uri uri = contentUri.buildUpon().appendQueryParameter("UPDATE_WITHOUT_NOTIFY_PARAMETER", "").build();
        // One query resolves the row _id of every non-deleted card in the list, used below to
        // replace each card's data rows.
        final Map<String, Integer> idMap = getContactIdsByCardId(existingCards, 0, existingCards.size());
        String defaultDate;
        // One timestamp is taken for the whole call, so all cards without a time get the same
        // value.
        defaultDate = DateFormatter.format(new Date());
        for (Card card : existingCards) {
            String prevTime = card.time;
            // A missing time becomes now; otherwise "T" is replaced by a space, so "XTY" is stored
            // as "X Y", the inverse of what loadChangedBatch does when reading.
            if (prevTime == null) {
                card.time = defaultDate;
            } else if (prevTime != null) {
                card.time = prevTime.replace("T", " ");
            }
            final String cardId = card.cardId;
            final String[] selectionArgs = {cardId};
            // The display name joins first, middle and last name with a single space and is also
            // written into the name data row.
            final String displayName = DisplayNameBuilder.build(" ", card.firstName, card.middleName, card.lastName);

            String salesForceData = card.salesForceData;
            // The Base64 text is decoded back to bytes for the blob column, reversing the NO_WRAP
            // encoding done in loadChangedBatch.
            byte[] salesForceDataBytes = salesForceData == null ? null : Base64Util.decode(card.salesForceData, Base64.NO_WRAP);

            // Selects by card_id and leaves status untouched, unlike insertNewContacts, which sets
            // ACTUAL.
            batch.add(ContentProviderOperation.newUpdate(uri)
                    .withSelection("card_id" + "=?", selectionArgs)
                    .withValue("display_name", displayName)
                    .withValue("first_name", card.firstName)
                    .withValue("last_name", card.lastName)
                    .withValue("organization_company", card.company)
                    .withValue("organization_title", card.jobTitle)
                    .withValue("card_id", card.cardId)
                    .withValue("geo_group", card.geoGroup)
                    .withValue("time", card.time)
                    .withValue("is_delete", card.isDeleted)
                    .withValue("department", card.department)

                    .withValue("is_exported_to_sales_force", card.exportedToSalesForce)
                    .withValue("geo_latitude_number", card.latitude)
                    .withValue("geo_longitude_number", card.longitude)
                    .withValue("place_name", card.placeName)
                    .withValue("first_name_phonetic", card.firstNamePhonetic)
                    .withValue("middle_name_phonetic", card.middleNamePhonetic)
                    .withValue("last_name_phonetic", card.lastNamePhonetic)
                    .withValue("birthday", card.birthday)

                    .withValue("sales_force_data", salesForceDataBytes)

                    .withValue("group_id", card.groupId)
                    .withYieldAllowed(true)
                    .build());
            // In syncBatch this list holds only cards whose card_id getExistingCardIds found,
            // which gives the lookup an entry before the Integer is unboxed.
            final int rawContactId = idMap.get(card.cardId);
            // Old data rows are deleted before the new ones are queued, and both run in batch
            // order, so the contact ends with only the rows made from the card.
            deleteRawContactData(batch, rawContactId);
            // contactIndex -1 makes newInsertBuilder use the known raw contact id rather than a
            // back reference.
            insertContactData(card, -1, rawContactId, batch, displayName);
        }
    }

    public final void updateGroupTitles(Map<String, Integer> groupTitleMap, Card[] cards,
                                   int startIndex, int endIndex) throws ContactStorageException {
        // An empty map means no titles matched a stored group, so no batch is built.
        if (groupTitleMap.size() == 0) {
            return;
        }
        final BatchBuilder batch = new BatchBuilder();
        final Uri uri = GroupMembership.getUri(context);
        final Set<Map.Entry<String, Integer>> entries = groupTitleMap.entrySet();
        for (Map.Entry<String, Integer> entry : entries) {
            final String[] selectionArgs = {String.valueOf(entry.getValue())};
            // Each group row, selected by its _id, gets the title the map holds for it.
            batch.add(ContentProviderOperation.newUpdate(uri)
                    .withSelection(BaseColumns._ID + "=?", selectionArgs)
                    .withValue("title", entry.getKey())
                    .withYieldAllowed(true)
                    .build());
        }
        // Applied at once in its own batch, separate from the batch syncBatch is still building.
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
        // Point the cards in range at the ids of their groups
        Set<Map.Entry<String, Integer>> entrySet = groupTitleMap.entrySet();
        // Every card in [startIndex, endIndex) whose title equals a key gets that group's id;
        // TextUtils.equals treats two nulls as equal and one null as different.
        for (Map.Entry<String, Integer> entry : entrySet) {
            for (int i = startIndex; i < endIndex; i++) {
                final Card card = cards[i];
                if (TextUtils.equals(card.groupTitle, entry.getKey())) {
                    card.groupId = entry.getValue();
                }
            }
        }
    }

    public final Set<String> getExistingCardIds(Card[] cards, int startIndex, int endIndex)
            throws ContactStorageException {
        List<String> cardIds = new ArrayList<String>();
        // Half-open range: startIndex 0 and endIndex 3 take cards 0, 1 and 2, deleted ones
        // included.
        for (int i = startIndex; i < endIndex; i++) {
            cardIds.add(cards[i].cardId);
        }
        int size = cardIds.size();
        final Uri uri = DocumentUris.getUri(context);
        final String[] projection = {"card_id"};
        final String selection = SqlPlaceholders.buildInClause("card_id",
                size);
        final String[] selectionArgs = new String[size];
        cardIds.toArray(selectionArgs);
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                // A null cursor is an error here, so syncBatch stops rather than treating every
                // card as new.
                throw new ContactStorageException(new SQLException("Cursor is NULL!"));
            }
            int count = cursor.getCount();
            Set<String> cardIdsExists = new HashSet<String>(count);
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                // Only ids that exist come back, so the caller tests membership to decide insert
                // versus update.
                cardIdsExists.add(cursor.getString(cursor.getColumnIndex("card_id")));
            }
            return cardIdsExists;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    public Card[] loadChangedBatch(int batchMax) throws ContactStorageException {
        final Uri uri = DocumentUris.getUri(context);
        final String[] projection = new String[]{"_id",
                "first_name",
                "last_name",
                "card_id",
                "geo_group",
                "organization_company",
                "organization_title",
                "time",
                "is_delete",
                "department",
                "group_id",
                "is_exported_to_sales_force",
                "geo_latitude_number",
                "geo_longitude_number",
                "place_name",
                "first_name_phonetic",
                "last_name_phonetic",
                "middle_name_phonetic",
                "birthday",
                "save_type",
                "sales_force_data"};
        final String[] selectionArgs = {Card.CardStatus.CHANGED_ALL.name(),
                Card.CardStatus.CHANGED_BODY.name()};
        final String selection = SqlPlaceholders.buildInClause("status",
                selectionArgs.length);
        // Opened before the try, so the two early returns below must close it themselves.
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        // The batch is capped at batchMax; with 1200 changed rows and batchMax 500 only the first
        // 500 rows are read.
        int count = Math.min(cursor.getCount(), batchMax);
        if (count <= 0) {
            // Closed here because the try whose finally would close it has not started yet.
            CursorCloser.close(cursor);
            return null;
        }
        // Group titles are loaded once for the whole batch and looked up per card below.
        final SparseArray<String> groupTitles = getGroupTitles();
        final String[] rawContactIds = new String[count];
        final Card[] cards = new Card[count];
        try {

            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                Card card = new Card();
                rawContactIds[i] = cursor.getString(cursor.getColumnIndex("_id"));
                card.firstName = cursor.getString(cursor.getColumnIndex("first_name"));
                card.lastName = cursor.getString(cursor.getColumnIndex("last_name"));
                card.company = cursor.getString(cursor.getColumnIndex("organization_company"));
                card.jobTitle = cursor.getString(cursor.getColumnIndex("organization_title"));
                card.cardId = cursor.getString(cursor.getColumnIndex("card_id"));
                card.geoGroup = cursor.getString(cursor.getColumnIndex("geo_group"));
                card.time = cursor.getString(cursor.getColumnIndex("time"));
                if (card.time != null) {
                    // Stored times use a space; the space becomes "T" for the sync side, the
                    // inverse of the insert and update paths.
                    card.time = card.time.replace(" ", "T");
                }
                // Stored as an int; only exactly 1 counts as true, any other value as false.
                card.isDeleted = 1 == cursor.getInt(cursor.getColumnIndex("is_delete"));
                card.department = cursor.getString(cursor.getColumnIndex("department"));
                card.groupId = cursor.getInt(cursor.getColumnIndex("group_id"));
                // A group_id with no group row gives a null title.
                card.groupTitle = groupTitles.get(card.groupId);

                card.exportedToSalesForce = 1 == cursor.getInt(cursor.getColumnIndex("is_exported_to_sales_force"));
                card.latitude = cursor.getDouble(cursor.getColumnIndex("geo_latitude_number"));
                card.longitude = cursor.getDouble(cursor.getColumnIndex("geo_longitude_number"));
                card.placeName = cursor.getString(cursor.getColumnIndex("place_name"));
                card.firstNamePhonetic = cursor.getString(cursor.getColumnIndex("first_name_phonetic"));
                card.middleNamePhonetic = cursor.getString(cursor.getColumnIndex("middle_name_phonetic"));
                card.lastNamePhonetic = cursor.getString(cursor.getColumnIndex("last_name_phonetic"));
                card.birthday = cursor.getString(cursor.getColumnIndex("birthday"));

                card.saveType = cursor.getInt(cursor.getColumnIndex("save_type"));

                byte[] blob = cursor.getBlob(cursor.getColumnIndex("sales_force_data"));


                // The blob is sent as Base64 text with NO_WRAP and decoded again by the insert and
                // update paths.
                card.salesForceData = blob == null ? null : Base64Util.encode(blob, Base64.NO_WRAP);
                cards[i] = card;
            }
            // Closed before the cursor variable is reused for the data query; the outer finally
            // closes the last cursor held.
            CursorCloser.close(cursor);
            final Uri accUri = AccountUris.getUri(context);
            final String rawSelection = SqlPlaceholders.buildInClause("raw_contact_id",
                    rawContactIds.length);
            try {
                // All raw ids go into one IN query, without the 500-id slices of loadChangedCards;
                // its size is bounded by batchMax.
                cursor = resolver.query(accUri, null, rawSelection, rawContactIds, null);
                final Map<String, Card> cardMap = new HashMap<String, Card>(count);
                for (int i = 0; i < count; i++) {
                    cardMap.put(rawContactIds[i], cards[i]);
                }
                // The map shares the Card objects in cards, so the returned array carries whatever
                // fillRawContacts sets.
                LabelResolver.fillRawContacts(cursor, context, cardMap);
            } finally {
                CursorCloser.close(cursor);
            }
        } finally {
            CursorCloser.close(cursor);
        }
        return cards;
    }

    /**
     * Writes the cards in the given range to the database: deletes, inserts
     * and updates them and adds their missing groups and locations.
     *
     * @param cards
     * @throws ContactStorageException
     */
    public void syncBatch(Card[] cards, int startIndex, int endIndex) throws ContactStorageException {
        final Set<String> groupTitles = new HashSet<String>();
        final Set<String> companies = new HashSet<String>();
        final List<String> deleteCards = new ArrayList<String>();
        final List<Card> updateCards = new ArrayList<Card>();
        final List<Card> insertCards = new ArrayList<Card>();
        final BatchBuilder batch = new BatchBuilder();
        // One query finds which card ids in the range already exist locally; it decides delete,
        // update or insert for every card below.
        final Set<String> existingIds = getExistingCardIds(cards, startIndex, endIndex);
        for (int i = startIndex; i < endIndex; i++) {
            final Card card = cards[i];
            /*
              If a card is to be deleted but does not exist in the current
              address book than we don't care about it
             */
            if (card.isDeleted) {
                // A deleted card is queued for deletion only if it exists locally; one that does
                // not is dropped.
                if (existingIds.contains(card.cardId)) {
                    deleteCards.add(card.cardId);
                }
            } else {
                if (existingIds.contains(card.cardId)) {
                    updateCards.add(card);
                } else {
                    insertCards.add(card);
                }
                // Group titles and geo names are collected only from cards that are not deleted.
                String company = cards[i].groupTitle;
                if (!TextUtils.isEmpty(company)) {
                    groupTitles.add(company);
                }
                if (!TextUtils.isEmpty(cards[i].geoGroup)) {
                    // The set named companies holds the cards' geoGroup values, later matched
                    // against the geo table's name column.
                    companies.add(cards[i].geoGroup);
                }
            }
        }
        /*
            Build delete list
         */
        deleteContactsByCardIds(deleteCards, batch);
        /*
            Update group information
           add any group that does not exist to the database
         */
        if (groupTitles.size() > 0) {
            // Existing groups are resolved first so card.groupId is set before the insert and
            // update operations copy it.
            final Map<String, Integer> map = getGroupIdsByTitle(groupTitles);
            // Applies its own batch at once and writes the matched group ids into the range's
            // cards.
            updateGroupTitles(map, cards, startIndex, endIndex);
            final Set<String> missingGroups = new HashSet<String>();
            for (String title : groupTitles) {
                // Titles absent from the map have no group row yet and go to insertMissingGroups.
                if (!map.containsKey(title)) {
                    missingGroups.add(title);
                }
            }
            // Inserts each missing group right away and gives its new id to the cards with that
            // title, still before the card operations are queued.
            insertMissingGroups(missingGroups, cards, startIndex, endIndex);
        }
        if (companies.size() > 0) {
            // The geo names are resolved the same way as group titles, against the geo table's
            // name column.
            final Map<String, Integer> map = getIdsByName(companies);
            updateNames(map, cards, startIndex, endIndex);
            final Set<String> missingLocations = new HashSet<String>();
            for (String name : companies) {
                if (!map.containsKey(name)) {
                    missingLocations.add(name);
                }
            }
            // Names with no row are inserted straight away, each as a row holding only its name.
            insertMissingNames(missingLocations, startIndex, endIndex);
        }
        if (insertCards.size() > 0) {
            // Inserts are queued after the deletes; insertNewContacts takes the back-reference
            // index from the batch size so far.
            insertNewContacts(insertCards, batch);
        }
        if (updateCards.size() > 0) {
            // Updates are queued last; each one also replaces that card's data rows.
            updateExistingContacts(updateCards, batch);
        }
        // Deletes, inserts, updates and their data rows are written in a single apply, then one
        // change notification is sent on the card URI.
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
        context.getContentResolver().notifyChange(DocumentUris.getUri(context), null);
    }

    public final Map<String, Integer> getContactIdsByCardId(List<Card> cards, int startIndex,
                                                       int endIndex)
            throws ContactStorageException {
        List<String> cardIds = new ArrayList<String>();
        for (Card card : cards) {
            // Deleted cards are left out, so the map only ever holds ids of cards being kept.
            if (!card.isDeleted) {
                cardIds.add(card.cardId);
            }
        }
        final int count = cardIds.size();
        final Uri uri = DocumentUris.getUri(context);
        final String[] projection = {"card_id", "_id"};
        final String selection = SqlPlaceholders.buildInClause("card_id",
                count);
        final String[] selectionArgs = new String[count];
        cardIds.toArray(selectionArgs);
        final Map<String, Integer> map = new HashMap<String, Integer>();
        Cursor cursor = null;
        try {
            // Rows whose card_id is in the list come back with their _id.
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                throw new ContactStorageException(new SQLException("Cursor is NULL!"));
            }
            int size = cursor.getCount();

            for (int i = 0; i < size; i++) {
                cursor.moveToPosition(i);
                String cardId = cursor.getString(cursor.getColumnIndex("card_id"));
                Integer id = cursor.getInt(cursor.getColumnIndex("_id"));
                // If two rows shared a card_id, the later row's _id would win.
                map.put(cardId, id);
            }
            return map;
        } finally {
            CursorCloser.close(cursor);
        }
    }

    public final void insertMissingGroups(Set<String> groupTitles,
                                     Card[] cards, int startIndex, int endIndex)
            throws ContactStorageException {
        // No titles to check means no queries or inserts at all.
        if (groupTitles.size() == 0) {
            return;
        }
        List<String> missingGroups = new ArrayList<String>();
        // Titles are checked again against the stored set, which reads built-in groups through
        // readGroupTitle.
        final Set<String> existingTitles = getGroupTitleSet();
        for (String title : groupTitles) {
            if (!existingTitles.contains(title)) {
                missingGroups.add(title);
            }
        }
        final Uri uri = GroupMembership.getUri(context);
        for (String title : missingGroups) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", title);
            // Each insert runs before the next nextSortOrder call, so every new group's order is
            // computed with the previous ones already stored.
            contentValues.put("sort_order", nextSortOrder());
            // A direct insert rather than a batch, because the new id is needed at once for the
            // cards.
            Uri resultUri = resolver.insert(uri, contentValues);
            // The id is the last path segment of the returned URI, so a URI ending in /42 gives
            // 42; a non-numeric segment throws NumberFormatException.
            final int newId = Integer.valueOf(resultUri.getLastPathSegment());
            for (int i = startIndex; i < endIndex; i++) {
                final Card card = cards[i];
                if (TextUtils.equals(title, card.groupTitle)) {
                    card.groupId = newId;
                }
            }
        }
    }

    public final void insertNewContacts(List<Card> insertCards, BatchBuilder batch)
            throws ContactStorageException {
        final Uri contentUri = DocumentUris.getUri(context);
        // Inserts go to the URI carrying INSERT_WITHOUT_NOTIFY_PARAMETER; syncBatch sends one
        // notification after its apply.
        final Uri uri = contentUri.buildUpon().appendQueryParameter("INSERT_WITHOUT_NOTIFY_PARAMETER", "").build();
        // One timestamp shared by every card in the list that has no time.
        String defaultDate = DateFormatter.format(new Date());

        for (Card card : insertCards) {
            String prevTime = card.time;
            // Same normalisation as updateExistingContacts: null becomes now, otherwise each "T"
            // becomes a space.
            if (prevTime == null) {
                card.time = defaultDate;
            } else if (prevTime != null) {
                card.time = prevTime.replace("T", " ");
            }
            String displayName = DisplayNameBuilder.build(" ", card.firstName, card.middleName, card.lastName);


            String salesForceData = card.salesForceData;
            byte[] salesForceDataBytes = salesForceData == null ? null : Base64Util.decode(card.salesForceData, Base64.NO_WRAP);


            // New rows are written with status ACTUAL and save_type 0. The index of this operation
            // is batch.size() - 1 once it is added, which counts every earlier operation in the
            // shared batch, such as queued deletes.
            batch.add(ContentProviderOperation.newInsert(uri)
                    .withValue("display_name", displayName)
                    .withValue("first_name", card.firstName)
                    .withValue("last_name", card.lastName)
                    .withValue("organization_company", card.company)
                    .withValue("organization_title", card.jobTitle)
                    .withValue("card_id", card.cardId)
                    .withValue("geo_group", card.geoGroup)
                    .withValue("time", card.time)
                    .withValue("is_delete", card.isDeleted)
                    .withValue("department", card.department)

                    .withValue("is_exported_to_sales_force", card.exportedToSalesForce)
                    .withValue("geo_latitude_number", card.latitude)
                    .withValue("geo_longitude_number", card.longitude)
                    .withValue("place_name", card.placeName)
                    .withValue("first_name_phonetic", card.firstNamePhonetic)
                    .withValue("middle_name_phonetic", card.middleNamePhonetic)
                    .withValue("last_name_phonetic", card.lastNamePhonetic)
                    .withValue("birthday", card.birthday)
                    .withValue("save_type", 0)
                    .withValue("sales_force_data", salesForceDataBytes)

                    .withValue("status", Card.CardStatus.ACTUAL.name())
                    .withValue("group_id", card.groupId)
                    .withYieldAllowed(true)
                    .build()
            );
            // contact data refers back to the insert just added
            insertContactData(card, batch.size() - 1, -1, batch, displayName);
        }
    }

    public final void insertMissingNames(Set<String> locations, int startIndex, int endIndex)
            throws ContactStorageException {
        // Empty input returns without touching the geo table.
        if (locations.size() == 0) {
            return;
        }
        final Uri uri = GeoGroupsTable.contentUri(context);
        for (String name : locations) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            // Each name is inserted on its own, with no other column set.
            resolver.insert(uri, contentValues);
        }
    }

    public void deleteContact(String rawContactId) throws ContactStorageException {
        final Uri uri = DocumentUris.getUri(context);
        // A row is removed only if it is flagged deleted and not edited; otherwise nothing is
        // removed.
        final String selection = "_id=? AND is_delete=? AND is_edited=?";
        final String[] selectionArgs = {rawContactId, "1", "0"};
        int result = resolver.delete(uri, selection, selectionArgs);
        // The logged count is 0 when the id is missing or either flag does not match.
        Logger3.d("SyncDatabaseManager", "DELETE CONTACT " + result);

    }

    public final void updateNames(Map<String, Integer> map, Card[] cards, int startIndex,
                             int endIndex) throws ContactStorageException {
        // An empty map means no stored names matched, so nothing is written.
        if (map.size() == 0) {
            return;
        }
        final BatchBuilder batch = new BatchBuilder();
        final Uri uri = GeoGroupsTable.contentUri(context);
        final Set<Map.Entry<String, Integer>> entries = map.entrySet();
        for (Map.Entry<String, Integer> entry : entries) {
            final String[] selectionArgs = {String.valueOf(entry.getValue())};
            // Each geo row, selected by its _id, gets the name the map holds for it.
            batch.add(ContentProviderOperation.newUpdate(uri)
                    .withSelection(BaseColumns._ID + "=?", selectionArgs)
                    .withValue("name", entry.getKey())
                    .withYieldAllowed(true)
                    .build());
        }
        // Applied at once, in its own batch apart from syncBatch's batch.
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
    }

    public final void deleteMarkedContacts(Card[] cards, BatchBuilder batch) {
        List<String> cardIds = new ArrayList<String>();
        for (Card card : cards) {
            // Every card flagged deleted is collected, whether or not it exists locally.
            if (card.isDeleted) {
                cardIds.add(card.cardId);
            }
        }
        deleteContactsByCardIds(cardIds, batch);
    }

    public final void deleteContactsByCardIds(List<String> cardIds, BatchBuilder batch) {
        final int count = cardIds.size();
        // An empty list adds no operations to the batch.
        if (count == 0) {
            return;
        }
        final Uri uri = DocumentUris.getUri(context);
        final String[] selectionArgs = new String[count];

        cardIds.toArray(selectionArgs);
        final String selection = SqlPlaceholders.buildInClause("card_id",
                selectionArgs.length);
        // Step one flags every listed row is_delete=1 in a single update, so rows the next step
        // keeps still end up flagged.
        batch.add(ContentProviderOperation.newUpdate(uri)
                .withSelection(selection, selectionArgs)
                .withValue("is_delete", "1")
                .withYieldAllowed(true)
                .build());

        // Step two removes only rows not edited; for ids {a, b} with a edited and b not, a stays
        // flagged and b is removed.
        for (int i = 0; i < count; i++) {
            final String[] selArgs = {String.valueOf(cardIds.get(i)), "0"};
            batch.add(ContentProviderOperation.newDelete(uri)
                    .withSelection("card_id=? AND is_edited=?", selArgs)
                    .withYieldAllowed(true)
                    .build());
        }
    }

    public void updateLocations(CityInfo[] locations) throws ContactStorageException {
        final Uri uri = GeoGroupsTable.contentUri(context);
        BatchBuilder batch = new BatchBuilder();
        for (CityInfo location : locations) {
            // Rows are matched by name; a location whose name has no row changes nothing.
            final String[] selectionArgs = {location.name};
            // The name itself is not rewritten, only the city, codes and coordinates stored under
            // it.
            batch.add(ContentProviderOperation.newUpdate(uri)
                    .withSelection("name=?", selectionArgs)
                    .withValue("city", location.city)
                    .withValue("country_code", location.countryCode)
                    .withValue("state_code", location.stateCode)
                    .withValue("geo_latitude", location.latitude)
                    .withValue("geo_longitude", location.longitude)
                    .withYieldAllowed(true)
                    .build());
        }
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
    }

    public void saveImage(CardImages.CardImage cardImage) throws ContactStorageException {
        BatchBuilder batch = new BatchBuilder();
        // The card row must already exist; its _id ties the icon update and the photo rows to the
        // card.
        int rowId = findIdByCardId(cardImage.getCardId());
        // No row for this card_id means nothing is written and the callback is not called.
        if (rowId == -1) {
            Logger3.d("SyncDatabaseManager", "SAVE IMAGE ERROR: not body in db = " + rowId + " " + cardImage.getCardId());
            return;
        } else {
            Logger3.d("SyncDatabaseManager", "SAVE IMAGE OK = " + rowId + " " + cardImage.getCardId());
        }
        Logger3.d("SyncDatabaseManager", "SAVE IMAGE DATA OK = " + cardImage.getImage());
        // Both images arrive as NO_WRAP Base64 text; a null stays null instead of being decoded.
        byte[] image = cardImage.getImage() == null ? null : Base64Util.decode(cardImage.getImage(), Base64.NO_WRAP);
        byte[] image1 = cardImage.getBlackImage() == null ? null : Base64Util.decode(cardImage.getBlackImage(), Base64.NO_WRAP);

        try {
            if (image != null) {
                // The bytes are written to a fixed file name in the storage dir, overwritten on
                // every call, so the rotation step has a file path to read.
                File saved = new File(StorageUtils.getStorageDir() + "saved.jpg");
                FileUtils.writeBytesToFile(image, saved);
                Bitmap decoded = BitmapFactory.decodeByteArray(image, 0, image.length);
                // Rotation uses both the saved file's path and the decoded bitmap; the rotated
                // bitmap is turned back into bytes and replaces the decoded ones.
                Bitmap rotated = ImageRotator.rotate(saved.getAbsolutePath(), decoded);
                image = ImageRotator.toBytes(rotated);
            }
            if (image1 != null) {
                // The second image goes through the same steps under its own fixed file name.
                File saved = new File(StorageUtils.getStorageDir() + "savedBack.jpg");
                FileUtils.writeBytesToFile(image1, saved);
                Bitmap decoded = BitmapFactory.decodeByteArray(image1, 0, image1.length);
                Bitmap rotated = ImageRotator.rotate(saved.getAbsolutePath(), decoded);
                image1 = ImageRotator.toBytes(rotated);
            }
        } catch (IOException e) {
            // On an IOException the failure is only logged, and each image keeps whatever bytes it
            // held when the exception was thrown.
            Logger3.e("SyncDatabaseManager", "rotatedImage failed", e);
        }
        // Only the front image is passed through applyCipher with ENCRYPT for the icon column; the
        // photo rows below get the bytes without it.
        final byte[] encodedIcon = VCardHelper.applyCipher(image,
                ImageRotator.Cipher.ENCRYPT);
        // The card row gets the icon and status ACTUAL in the same batch as its photo rows.
        batch.add(ContentProviderOperation.newUpdate(DocumentUris.getUri(context))
                .withSelection(BaseColumns._ID + "=?", new String[]{String.valueOf(rowId)})
                .withValue("status", Card.CardStatus.ACTUAL.name())
                .withValue("icon", encodedIcon)
                .withYieldAllowed(true)
                .build());

        final Uri uri = ContactsUriProvider.getPhotosUri(context);
        // The old photo rows are deleted before the new one is inserted, both in batch order, so
        // one photo row per card remains.
        batch.add(ContentProviderOperation.newDelete(uri)
                .withSelection("contact_id=?", new String[]{Integer.toString(rowId)})
                .withYieldAllowed(true)
                .build());
        batch.add(ContentProviderOperation.newInsert(uri)
                .withValue("contact_id", rowId)
                .withValue("value_black", image1)
                .withValue("value", image)
                .withYieldAllowed(true)
                .build());
        // The callback gets the card id before the batch is applied, so it has already run even if
        // apply then throws.
        callback.removeCardId(cardImage.getCardId());
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
    }

    public final void deleteRawContactData(BatchBuilder batch, int rawContactId) {
        final Uri rawUri = AccountUris.getUri(context);
        // Removes every data row of this raw contact, whatever its mimetype.
        batch.add(ContentProviderOperation.newDelete(rawUri)
                .withSelection("raw_contact_id=?",
                        new String[] {String.valueOf(rawContactId)})
                .withYieldAllowed(true)
                .build());
    }

    public final void insertContactData(Card card, int contactIndex, int rawContactId,
                                   BatchBuilder batch, String displayName) {

        // All data kinds share this URI; the mimetype value sets the row's kind and the meaning of
        // its data columns.
        final Uri uri = AccountUris.getUri(context);
        // name
        batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                .withValue("mimetype", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue("is_primary", true)
                .withValue("data6", card.nameSuffix)
                .withValue("data4", card.namePrefix)
                .withValue("data1", displayName)
                .withValue("data2", card.firstName)
                .withValue("data5", card.middleName)
                .withValue("data3", card.lastName)
                .withYieldAllowed(true)
                .build());

        // organization, it is optional
        if (!TextUtils.isEmpty(card.company) || !TextUtils.isEmpty(card.jobTitle)) {
            // An organization row is added only when company or job title is non-empty; a
            // department on its own adds none.
            batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                    .withValue("mimetype", CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue("is_primary", true)
                    .withValue("data1", card.company)
                    .withValue("data4", card.jobTitle)
                    .withValue("data5", card.department)
                    .withYieldAllowed(true)
                    .build());
        }

        // note
        if (!TextUtils.isEmpty(card.note)) {
            batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                    .withValue("mimetype", CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue("is_primary", true)
                    .withValue("data1", card.note)
                    .withYieldAllowed(true)
                    .build());
        }
        // nickname
        if (!TextUtils.isEmpty(card.nickname)) {
            batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                    .withValue("mimetype", CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                    .withValue("is_primary", true)
                    .withValue("data1", card.nickname)
                    .withYieldAllowed(true)
                    .build());
        }

        // phones, it is optional
        Card.CardLabeledValue[] phones = card.phones;
        if (phones != null) {
            // Only the first entry in each list is marked primary; phones [a, b, c] give true,
            // false, false.
            boolean first = true;
            for (Card.CardLabeledValue phone : phones) {
                // data2 takes the type that phoneLabel works out from the label, and data3 keeps
                // the label text itself.
                batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                        .withValue("mimetype", CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue("is_primary", first)
                        .withValue("data2", LabelResolver.phoneLabel(context, phone.label))
                        .withValue("data3", phone.label)
                        .withValue("data1", phone.value)
                        .withYieldAllowed(true)
                        .build());
                first = false;
            }
        }

        // emails, it is optional
        Card.CardLabeledValue[] emails = card.emails;
        if (emails != null) {
            boolean first = true;
            for (Card.CardLabeledValue email : emails) {
                // Emails follow the same pattern as phones: type in data2, raw label in data3,
                // address in data1.
                batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                        .withValue("mimetype", CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue("is_primary", first)
                        .withValue("data2", LabelResolver.emailLabel(context, email.label))
                        .withValue("data3", email.label)
                        .withValue("data1", email.value)
                        .withYieldAllowed(true)
                        .build());
                first = false;
            }
        }

        // websites, it is optional
        Card.CardLabeledValue[] websites = card.websites;
        if (websites != null) {
            boolean first = true;
            for (Card.CardLabeledValue website : websites) {
                // Websites use the same layout: type from websiteLabel in data2, label text in
                // data3, the URL in data1.
                batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                        .withValue("mimetype", CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue("is_primary", first)
                        .withValue("data2", LabelResolver.websiteLabel(context,
                                website.label))
                        .withValue("data3", website.label)
                        .withValue("data1", website.value)
                        .withYieldAllowed(true)
                        .build());
                first = false;
            }
        }

        // addresses
        Card.CardAddress[] addresses = card.addresses;
        if (addresses != null) {
            boolean first = true;
            for (Card.CardAddress address : addresses) {
                // Postal parts go to the StructuredPostal columns: street data4, city data7,
                // region data8, postcode data9, country data10, plus the country code in data11.
                batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                        .withValue("mimetype", CommonDataKinds.StructuredPostal
                                .CONTENT_ITEM_TYPE)
                        .withValue("is_primary", first)
                        .withValue("data9", address.postalCode)
                        .withValue("data10", address.country)
                        .withValue("data8", address.region)
                        .withValue("data7", address.city)
                        .withValue("data4", address.street)
                        .withValue("data11", address.countryCode)
                        .withYieldAllowed(true)
                        .build());
                // The country code is only logged, and only when it is non-empty; it does not
                // change what is stored.
                if (!TextUtils.isEmpty(address.countryCode)) {
                    Logger3.d("COUNTRY_CODE", "save " + address.countryCode);
                }
                first = false;
            }
        }

        // events
        Card.CardEvent[] dividers = card.events;
        if (dividers != null) {
            boolean first = true;
            for (Card.CardLabeledValue event : dividers) {
                // Events store the label text in data3, the type from eventLabel in data2 and the
                // value in data1.
                batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                        .withValue("mimetype", CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                        .withValue("is_primary", first)
                        .withValue("data3", event.label)
                        .withValue("data2", LabelResolver.eventLabel(context, event
                                .label))
                        .withValue("data1", event.value)
                        .withYieldAllowed(true)
                        .build());
                first = false;
            }
        }

        // Handle instant messaging
        Card.CardIm[] instantMessaging = card.instantMessengers;
        if (instantMessaging != null) {
            boolean first = true;
            for (Card.CardIm im : instantMessaging) {
                // For IM rows the protocol, mapped by imLabel, goes to data5; data2 is left unset.
                batch.add(newInsertBuilder(uri, contactIndex, rawContactId)
                        .withValue("mimetype",
                                CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                        .withValue("is_primary", first)
                        .withValue("data3", im.label)
                        .withValue("data5",
                                LabelResolver.imLabel(context, im.protocol))
                        .withValue("data1", im.value)
                        .withYieldAllowed(true)
                        .build());
                first = false;
            }
        }


    }

    /**
     * Starts an insert of contact data, referring either back to the raw
     * contact inserted at contactIndex or, if that is -1, to rawContactId.
     */
    public final ContentProviderOperation.Builder newInsertBuilder(Uri uri, int contactIndex,
                                                              int rawContactId) {
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(uri);
        // -1 is the sentinel for "no earlier insert": then the raw contact id is written directly.
        if (contactIndex != -1) {
            // A back reference fills raw_contact_id at apply time with the id from the result of
            // the operation at contactIndex, which must be earlier in the same batch.
            builder.withValueBackReference("raw_contact_id", contactIndex);
        } else {
            builder.withValue("raw_contact_id", rawContactId);
        }
        return builder;
    }

    public void markCardsSynced(BcrCardUpdateData[] data, Card[] cards) throws ContactStorageException {
        final int size = data.length;
        // One extra slot at the end holds the extra argument of each selection in turn; with two
        // cards the args become {"a", "b", "2"} for the first update.
        final String[] cardIds = new String[size + 1];

        for (int i = 0; i < size; i++) {
            cardIds[i] = data[i].getCardId();
        }

        final BatchBuilder batch = new BatchBuilder();
        // delete all contacts which marked as deleted
        deleteMarkedContacts(cards, batch);
        Uri uri = DocumentUris.getUri(context);
        // Listed cards with is_edited 2 get is_edited 0.
        String selection = SqlPlaceholders.buildInClause("card_id", size) + " AND is_edited=?";
        cardIds[size] = "2";
        //set digital card is not edited
        batch.add(ContentProviderOperation.newUpdate(uri)
                .withSelection(selection, cardIds)
                .withValue("is_edited", "0")
                .withYieldAllowed(true)
                .build());

        //set state synched for update digital card
        selection = SqlPlaceholders.buildInClause("card_id", size) + " AND status=?";
        // CHANGED_ALL becomes ALTERED_IMAGE: the body has been sent but the image is still
        // pending.
        cardIds[size] = Card.CardStatus.CHANGED_ALL.name();
        batch.add(ContentProviderOperation.newUpdate(uri)
                .withSelection(selection, cardIds)
                .withValue("status", Card.CardStatus.ALTERED_IMAGE.name())
                .withYieldAllowed(true)
                .build());
        // CHANGED_BODY becomes ACTUAL; rows just moved to ALTERED_IMAGE do not match this
        // selection, so no row takes two steps.
        cardIds[size] = Card.CardStatus.CHANGED_BODY.name();
        batch.add(ContentProviderOperation.newUpdate(uri)
                .withSelection(selection, cardIds)
                .withValue("status", Card.CardStatus.ACTUAL.name())
                .withYieldAllowed(true)
                .build());
        // The deletes and all three updates go out in one apply.
        batch.apply(resolver, BcrContentProvider.getAuthority(context));
    }

    public void markImagesUploaded(BcrCardUpdateData[] data) {

        final int size = data.length;
        final String[] cardIds = new String[size + 1];

        for (int i = 0; i < size; i++) {
            cardIds[i] = data[i].getCardId();
        }
        BatchBuilder batch = new BatchBuilder();
        Uri uri = DocumentUris.getUri(context);
        // cardIds.length - 1 equals size, so the IN list covers only the card ids and not the
        // extra status slot.
        String selection = SqlPlaceholders.buildInClause("card_id", cardIds.length - 1) + " AND status=?";
        // ALTERED_IMAGE becomes ACTUAL, ending the status path that markCardsSynced began for
        // CHANGED_ALL cards.
        cardIds[size] = Card.CardStatus.ALTERED_IMAGE.name();
        batch.add(ContentProviderOperation.newUpdate(uri)
                .withSelection(selection, cardIds)
                .withValue("status", Card.CardStatus.ACTUAL.name())
                .withYieldAllowed(true)
                .build());
        ContentProviderResult[] results = batch.apply(resolver, BcrContentProvider.getAuthority(context));
        // The batch holds a single update, whose result is logged.
        Logger3.d("SyncDatabaseManager", "updateStateUploadedImageCards: " + results[0].toString());
    }
}
