/*
 * Content provider over a local SQLite database of business-card contacts, their data rows,
 * groups, photos, rects, geo_groups and an fts search table. Each URI is matched to an integer
 * code, and each of insert, update, delete and query switches on that code to pick a table. A
 * write made outside a batch runs in its own transaction. Inside applyBatch, a per-thread flag
 * sends each operation straight to the *Internal methods, so the whole batch shares one
 * transaction. Data-row writes keep the contacts row in sync and mark contacts whose fts text must
 * be rebuilt before commit. The URIs these writes touch collect in a shared set and are notified
 * after the transaction ends.
 */
package com.mitavik.mobile.bcr.contentprovider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.AccountUris;
import unnamed.ContactsUriProvider;
import unnamed.CursorCloser;
import unnamed.DatabaseHelper;
import unnamed.DisplayNameBuilder;
import unnamed.DocumentUris;
import unnamed.GroupMembership;
import unnamed.GroupsUri;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.Logger3;

/**
 * Writes made through insertInternal, updateInternal and deleteInternal only record changes in
 * changedUris and dirtyContactIds. The public entry points decide when those sets are flushed and
 * notified, so call the internal methods only from within a transaction that ends with
 * flushDirtyContacts and notifyChangedUris.
 */
public class BcrContentProvider
	extends ContentProvider
{
    private static final String TAG = "BcrContentProvider";
    /**
     * Temporary photo files are named TEMP_FILE_PREFIX + photo id + PHOTO_FILENAME_SUFFIX.
     * clearCachedFiles deletes only names that carry both parts, so other private files survive.
     */
    private static final String PHOTO_FILENAME_SUFFIX = ".tmp";
    private static final String TEMP_FILE_PREFIX = "BcrcontectProvider";

    /**
     * The helper comes from the supplied lambda using getContext(). Every method reaches the
     * database through getValue() on this reference.
     */
    public LazyRef<DatabaseHelper> dbHelper = LazyFactory.create(LazyMode.SYNCHRONIZED, () -> DatabaseHelper.getInstance(getContext()));

    /**
     * Set to true only by applyBatch, and only for the thread running the batch. Calls on other
     * threads see null, which isBatchActive treats as false.
     */
    public final ThreadLocal<Boolean> batchActive = new ThreadLocal<>();
    /**
     * URIs to notify once the current transaction is finished. The field is shared by all callers:
     * entry points clear it at the start, internal methods add to it, and notifyChangedUris
     * empties it.
     */
    public final Set<Uri> changedUris = new HashSet<>();
    /**
     * Raw contact ids whose name, organization or postal data changed in the current transaction.
     * Being a set, each contact's fts row is rebuilt once per flush, however many of its rows
     * changed.
     */
    public final Set<String> dirtyContactIds = new HashSet<>();

    /**
     * Stays null until getUriMatcher builds it on first use.
     */
    public UriMatcher uriMatcher = null;

    /**
     * The provider's package name followed by ".provider.cardholder". For example, package
     * com.example.app gives authority com.example.app.provider.cardholder.
     */
    static public String getAuthority(Context ctx){
        return ctx.getPackageName() + ".provider.cardholder";
    }

    /**
     * ThreadLocal.get returns null on a thread that never set the flag. The null check keeps the
     * Boolean unboxing from throwing.
     */
    public final boolean isBatchActive() {
        return batchActive.get() != null && batchActive.get();
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        DatabaseHelper db = dbHelper.getValue();
        ContentProviderResult[] result;
        try {
            db.acquire();

            final SQLiteDatabase writableDatabase = db.getWritableDatabase();
            writableDatabase.beginTransaction();
            // The flag is set before the operations run so each of them is routed to its *Internal
            // method.
            batchActive.set(true);
            // Leftover state from an earlier call is dropped, so only this batch's changes are
            // flushed and notified.
            changedUris.clear();
            dirtyContactIds.clear();

            try {
                result = super.applyBatch(operations);
                // This runs before setTransactionSuccessful so the fts rebuilds commit or roll
                // back together with the data they mirror.
                flushDirtyContacts();
                writableDatabase.setTransactionSuccessful();
            } finally {
                // The flag is reset in finally so a failed batch does not leave this thread
                // routing later single calls into a transaction that no longer exists.
                batchActive.set(false);
                writableDatabase.endTransaction();
            }

            // Observers are told only after the commit, so a re-query sees the new rows.
            notifyChangedUris();
        } finally {
            db.release();
        }
        return result;
    }

    /**
     * Maps each path under the authority to a code: 0 contacts, 1 data, 2 groups, 3 groups joined
     * to contacts, 4 contacts joined to groups, 5 photos, 6 one photo, 10 one back photo, 7 rects,
     * 8 fts joined to contacts, 9 geo_groups. Codes 3, 4 and 8 use the SQL join text itself as the
     * path, and query reuses that same text as its table expression. Codes 6 and 10 are handled
     * only by openFile.
     */
    public final UriMatcher buildUriMatcher()
    {
        final Context ctx = getContext();
        final String auth = getAuthority(ctx);
        final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(auth, "content/contacts",
                0);
        uriMatcher.addURI(auth, "content/data",
                1);
        uriMatcher.addURI(auth, "content/groups",
                2);
        uriMatcher.addURI(auth,
                "content/groups LEFT JOIN contacts ON " +
                        "( groups._id = contacts.group_id AND is_delete = 0  )",
                3);
        uriMatcher.addURI(auth,
                "content/contacts LEFT JOIN groups ON (contacts.group_id = groups._id)",
                4);
        uriMatcher.addURI(auth, "content/photos",
                5);
        // "#" matches one numeric segment; openFile reads it back with getLastPathSegment as the
        // photo id.
        uriMatcher.addURI(auth, "content/photos" + "/#",
                6);
        uriMatcher.addURI(auth, "content/photos" + "/back/#",
                10);
        uriMatcher.addURI(auth, "content/rects",
                7);
        uriMatcher.addURI(auth,
                "content/fts JOIN contacts ON " +
                        "(fts.contact_id = contacts._id)",
                        8);
        uriMatcher.addURI(auth, "content/geo_groups",
                9);
        return uriMatcher;
    }

    /**
     * Builds the fts "data" value for one contact. It joins display name, company and title from
     * contacts with the postal address, separated by spaces, and then normalizes the result. The
     * same id is used as contacts._id here and as data.raw_contact_id in getPostalAddress. If no
     * contacts row matches, the returned values are empty.
     */
    public final ContentValues buildContactSearchValues(String contactId) {
        Cursor contactCursor = null;
        ContentValues values = new ContentValues();
        try {
            SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
            final String[] projection = {
                    "display_name",
                    "organization_company",
                    "organization_title",
            };
            String selection;

            selection = "_id =? ";

            String[] selectionArgs = {
                    contactId
            };

            contactCursor = writableDatabase.query(
                    "contacts",
                    projection, selection, selectionArgs, null, null, null);

            if (contactCursor.getCount() == 0) {
                // With empty values, updateFtsRow writes only contact_id, so the row's existing
                // search text is left as it was.
                return values;
            }

            contactCursor.moveToFirst();
            final String resultDisplayName = DisplayNameBuilder.join(" ",
                    contactCursor.getString(contactCursor.getColumnIndex("display_name")),
                    contactCursor.getString(contactCursor
                            .getColumnIndex("organization_company")),
                    contactCursor.getString(contactCursor
                            .getColumnIndex("organization_title")),
                    getPostalAddress(contactId)
            );
            // A null join result is stored as an empty string instead of null.
            String fts_content = resultDisplayName == null ? "" :
                    DisplayNameBuilder.normalize(resultDisplayName);

            values.put("data", fts_content);
        } finally {
            CursorCloser.close(contactCursor);
        }
        return values;
    }

    /**
     * Context.fileList lists the app's private files directory, the same directory openFileOutput
     * writes to, so the names resolve against getFilesDir.
     */
    public final void clearCachedFiles() {
        final String[] allFiles = getContext().fileList();
        for (String file : allFiles) {
            if (!file.startsWith(TEMP_FILE_PREFIX) || !file.endsWith(PHOTO_FILENAME_SUFFIX)) {
                continue;
            }
            File fl = new File(getContext().getFilesDir(), file);
            fl.delete();
        }
    }

    /**
     * Creates the contact's fts row with only contact_id set. updateFtsRow later fills in the
     * "data" text, and it can only update a row that this method created.
     */
    public final void insertFtsRow(String contactId) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contactId);
        SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
        writableDatabase.insert("fts", null, values);
    }

    /**
     * Updates rather than inserts, so the row must already exist from insertFtsRow. When it does
     * not, zero rows change and nothing is added.
     */
    public final void updateFtsRow(String contactId) {
        Logger3.debug(TAG, "update fts " + contactId);
        ContentValues values = buildContactSearchValues(contactId);
        values.put("contact_id", contactId);
        String selection = "contact_id =? ";
        String[] selectionArgs = {
                contactId
        };
        SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
        writableDatabase.update("fts", values, selection, selectionArgs);
    }

    /**
     * Copies the primary Organization data row into the contacts row whose _id equals
     * rawContactId: data1 to organization_company, data4 to organization_title, data5 to
     * department. With no primary row, all three columns are written as null. More than one
     * primary row throws, which rolls back the enclosing transaction. refreshDerivedData calls
     * updatePrimaryData first, so at most one row is primary here.
     */
    public final void updateContactOrganization(String rawContactId) {
        String company = null;
        String title = null;
        String departament = null;
        final String[] projection = {
                "data1",
                "data4",
                "data5"
        };
        String selection;

        selection = "raw_contact_id = ? AND mimetype = ? AND is_primary = ? ";
        String[] selectionArgs = {
                rawContactId,
                Organization.CONTENT_ITEM_TYPE,
                "1"
        };

        SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
        final Cursor c = writableDatabase.
                query("data",
                        projection, selection, selectionArgs, null, null, null);
        try {
            if (c.getCount() > 1) {
                throw new IllegalStateException(
                        "More than one row in DataTable for RawContactId=" + rawContactId +
                                " contains MIMETYPE=Organization.CONTENT_ITEM_TYPE and IS_PRIMARY=1"
                );
            } else if (c.getCount() != 0) {
                c.moveToPosition(0);
                company = c.getString(c.getColumnIndex("data1"));
                title = c.getString(c.getColumnIndex("data4"));
                departament = c.getString(c.getColumnIndex("data5"));
            }
        } finally {
            CursorCloser.close(c);
        }

        ContentValues values = new ContentValues();
        values.put("organization_company", company);
        values.put("organization_title", title);
        values.put("department", departament);

        // The write goes through updateInternal, which chooses the table by matching this URI.
        updateInternal(DocumentUris.getUri(getContext()), values,
                "_id =? ",
                new String[]{rawContactId}
        );

        changedUris.add(DocumentUris.getUri(getContext()));
    }

    /**
     * Returns one more than the largest sort_order among SIMPLE groups, as text. MAX without GROUP
     * BY yields exactly one row, holding null when there are no such groups, so the first group
     * gets "1". If the largest stored value is "4", the result is "5".
     */
    public final String nextGroupSortOrder() {
        Cursor c = null;
        try {
            SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
            String selection = "group_type = ? ";
            String[] selectionArgs = {
                    Integer.toString(GroupMembership.GroupType.SIMPLE.value)
            };
            final String[] projection = {
                    "MAX(sort_order) AS maximum"
            };
            c = writableDatabase.query("groups",
                    projection, selection, selectionArgs, null, null, null);
            c.moveToFirst();
            final String maxSortOrderStr = c.getString(0);
            if (null == maxSortOrderStr) {
                return Integer.toString(1);
            }
            int maxSortOrder = Integer.parseInt(maxSortOrderStr);
            return Integer.toString(maxSortOrder + 1);
        } finally {
            CursorCloser.close(c);
        }
    }

    /**
     * Inside a batch, this returns deleteInternal's count directly, because the batch owns the
     * transaction and the notification. Otherwise it clears the shared sets, deletes, rebuilds
     * dirty fts rows and commits in its own transaction, and then notifies.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        DatabaseHelper db = dbHelper.getValue();
        int result;
        try {
            db.acquire();

            if (isBatchActive()) {
                return deleteInternal(uri, selection, selectionArgs);
            }

            changedUris.clear();
            dirtyContactIds.clear();

            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            writableDatabase.beginTransaction();

            try {
                result = deleteInternal(uri, selection, selectionArgs);
                flushDirtyContacts();
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }

            if (!isBatchActive()) {
                notifyChangedUris();
            }
        } finally {
            db.release();
        }
        return result;
    }

    /**
     * Performs one insert for a matched code and records what changed, without opening a
     * transaction or sending notifications. It returns uri with the new row id appended, or null
     * when SQLite reports failure. Codes 3, 4, 6, 8 and 10 fall to default and throw.
     */
    public final Uri insertInternal(final Uri uri, final ContentValues values) {
        Uri resultUri = null;
        long retId = -1;
        DatabaseHelper db = dbHelper.getValue();

        switch (getUriMatcher ().match(uri)) {
            case 1:
                // Data rows must carry raw_contact_id and mimetype in values. refreshDerivedData
                // throws when either is null, and Long.parseLong throws on a null id once the
                // insert has succeeded.
                String rawContactId = values.getAsString("raw_contact_id");
                String mimetype = values.getAsString("mimetype");
                retId = db.getWritableDatabase().
                        insert("data", null, values);

                if (retId != -1) {
                    // Notifies the owning raw contact. For example, raw_contact_id "12" gives the
                    // AccountUris URI with "/12" appended.
                    changedUris.add(
                            ContentUris.withAppendedId(
                                            AccountUris.getUri(getContext()),
                                            Long.parseLong(rawContactId))
                    );
                }
                // Re-derives the primary flag and the contacts name or organization columns after
                // the new row exists, so the new row can take part in the choice.
                refreshDerivedData(rawContactId, mimetype);
                if (mimetype.equals(StructuredName.CONTENT_ITEM_TYPE) ||
                        mimetype.equals(Organization.CONTENT_ITEM_TYPE) ||
                        mimetype.equals(StructuredPostal.CONTENT_ITEM_TYPE)) {
                    dirtyContactIds.add(rawContactId);
                }
                break;
            case 5:
                retId = db.getWritableDatabase().
                        insert("photos", null, values);
                changedUris.add(ContactsUriProvider.getPhotosUri(getContext()));
                break;
            case 0:
                // The caller's values are copied, and null is turned into an empty set, so the
                // insert never changes the caller's ContentValues.
                ContentValues contentValues = values == null ? new ContentValues()
                        : new ContentValues(values);
                retId = db.getWritableDatabase().
                        insert("contacts", null, contentValues);
                // Every new contact gets its fts row, with empty search text until a name,
                // organization or postal data row marks it dirty.
                insertFtsRow(Long.toString(retId));
                // Only the presence of this query parameter counts; any value, even an empty one,
                // suppresses the cards notification.
                if(uri.getQueryParameter("INSERT_WITHOUT_NOTIFY_PARAMETER") == null) {
                    changedUris.add(DocumentUris.getUri(getContext()));
                }
                break;
            case 2:
                final String title = values.getAsString("title");
                // The title decides the group type. INBOX_CARDS, UNSORTED and MY_BUSINESS_CARDS
                // resolve to the one existing group of that type, and getGroupIdByType throws
                // unless exactly one exists. SIMPLE reuses a group with the same title.
                final GroupMembership.GroupType group_type =
                        GroupMembership.getGroupType(getContext(), title);
                final String result_group_id;
                switch (group_type) {
                    case INBOX_CARDS:
                    case UNSORTED:
                    case MY_BUSINESS_CARDS:
                        result_group_id = getGroupIdByType(group_type);
                        break;
                    case SIMPLE:
                    default:
                        result_group_id = findGroupIdByTitle(values.getAsString("title"));
                        break;
                }

                // A new group is inserted only when no reusable group was found. Otherwise the
                // existing id is returned, so inserting an existing SIMPLE title returns that
                // group's URI. If two groups share the title, findGroupIdByTitle returns null and
                // a third one is inserted.
                if(null == result_group_id) {
                    if(!values.containsKey("sort_order")) {
                        // Writes sort_order into the caller's own ContentValues before inserting.
                        values.put("sort_order",
                                nextGroupSortOrder());
                    }
                    retId = db.getWritableDatabase().
                            insert("groups", null, values);
                } else {
                    retId = Integer.parseInt(result_group_id);
                }
                Logger3.debug(TAG, "group id =" + retId);
                changedUris.add(GroupMembership.getUri(getContext()));
                break;
            case 9:
                retId = db.getWritableDatabase().
                        insert("geo_groups", null, values);
                break;
            case 7:
                retId = db.getWritableDatabase().
                        insert("rects", null, values);
                break;
            default:
                throw new IllegalArgumentException("Unsupported Uri: " + uri.toString());
        }

        // SQLiteDatabase.insert returns -1 on failure, which becomes a null URI. An id of 42 gives
        // uri with "/42" appended.
        if(retId < 0){
            resultUri = null;
        } else {
            resultUri = ContentUris.withAppendedId(uri, retId);
        }

        return resultUri;
    }

    /**
     * Builds the matcher once and reuses it. buildUriMatcher needs getContext, which is why the
     * matcher is not built in a field initializer.
     */
    public UriMatcher getUriMatcher () {
        if(null == uriMatcher) {
            uriMatcher = buildUriMatcher();
        }
        return uriMatcher;
    }

    /**
     * Copies the primary StructuredName data row into the contacts row whose _id equals
     * rawContactId: data2 to first_name, data3 to last_name, data1 to display_name. With no
     * primary row, all three are written as null. More than one primary row throws and rolls back
     * the enclosing transaction.
     */
    public final void updateContactName(String rawContactId) {
        String firstName = null;
        String lastName = null;
        String name = null;
        final String[] nameProjection = {
                "data2",
                "data3",
                "data1"
        };
        String nameSelection = "raw_contact_id = ? AND mimetype = ? AND is_primary = ?";
        String[] nameSelectionArgs = {
                rawContactId,
                StructuredName.CONTENT_ITEM_TYPE,
                "1"
        };

        SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
        final Cursor nameCursor = writableDatabase.
                query("data",
                        nameProjection, nameSelection, nameSelectionArgs, null, null, null);
        try {
            if (nameCursor.getCount() > 1) {
                throw new IllegalStateException(
                        "More than one row in DataTable for RawContactId=" + rawContactId +
                                " contains MIMETYPE=StructuredName.CONTENT_ITEM_TYPE");
            } else if (nameCursor.getCount() != 0) {
                nameCursor.moveToPosition(0);
                firstName = nameCursor.getString(nameCursor.getColumnIndex("data2"));
                lastName = nameCursor.getString(nameCursor.getColumnIndex("data3"));
                name = nameCursor.getString(nameCursor.getColumnIndex("data1"));
            }
        } finally {
            CursorCloser.close(nameCursor);
        }
        ContentValues values = new ContentValues();
        values.put("first_name", firstName);
        values.put("last_name", lastName);
        values.put("display_name", name);

        final String cardSelection = "_id =? ";
        // Writes to the table directly, unlike updateContactOrganization, so it adds the cards URI
        // to changedUris itself on the next line.
        writableDatabase.update("contacts", values, cardSelection, new String[]{rawContactId} );
        changedUris.add(DocumentUris.getUri(getContext()));
    }


    /**
     * Reassigns every contact in group groupFromId to groupToId in one UPDATE. The target id is
     * built into the SQL text, while the source id is bound as a parameter.
     */
    public final void moveContactsToGroup(String groupFromId, String groupToId) {
        SQLiteStatement reset;
        reset = dbHelper.getValue().getWritableDatabase().compileStatement(
                "UPDATE contacts SET group_id = " + groupToId + " WHERE group_id =?");
        reset.bindString(1, groupFromId);
        reset.execute();
        reset.close();
    }

    /**
     * Any change to groups or to cards also notifies GroupsUri.groupsUri. The loop works on a copy
     * taken before the shared set is cleared, so additions made during notification do not touch
     * the set being iterated.
     */
    public final void notifyChangedUris() {
        if (changedUris.contains(GroupMembership.getUri(getContext()))
                || changedUris.contains(DocumentUris.getUri(getContext()))) {
            changedUris.add(GroupsUri.groupsUri(getContext()));
        }
        final Set<Uri> changedUrisIteration = new HashSet<Uri>(changedUris);
        changedUris.clear();
        for (Uri uri : changedUrisIteration) {
            Logger3.debug(TAG, "notify " + uri.toString());
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Rebuilds the fts text for every dirty contact inside the caller's transaction, then empties
     * the set. If contact 7's name and organization rows both change in one batch, its fts row is
     * rebuilt once.
     */
    public final void flushDirtyContacts() {
        for (String contactId : dirtyContactIds) {
            updateFtsRow(contactId);
        }
        dirtyContactIds.clear();
    }

    /**
     * Reads one photos row by _id through this provider's own query. When isBlackWhiteBlob is set
     * it returns value_black, otherwise value, and it returns null when no row matches. The
     * do/while(false) only gives the early exit through break.
     */
    public final byte[] loadPhotoBlob(String id, boolean isBlackWhiteBlob) {
        byte[] photo_blob = null;
        Cursor c = null;
        try {
            c = this.query(ContactsUriProvider.getPhotosUri(getContext()),
                    new String[]{
                            "value",
                            "value_black"
                    },
                    "_id =? ",
                    new String[]{
                            id
                    },
                    null);
            do {
                if (!c.moveToFirst()) {
                    break;
                }
                photo_blob = isBlackWhiteBlob ?
                        c.getBlob(c.getColumnIndex("value_black")) :
                        c.getBlob(c.getColumnIndex("value"));
            } while (false);
        } finally {
            CursorCloser.close(c);
        }
        return photo_blob;
    }

    /**
     * Inside a batch, this returns insertInternal's URI directly. Otherwise it clears the shared
     * sets, inserts, rebuilds dirty fts rows and commits in its own transaction, and then
     * notifies.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        Uri retUri = null;
        DatabaseHelper db = dbHelper.getValue();
        try {
            db.acquire();

            if (isBatchActive()) {
                return insertInternal(uri, values);
            }

            changedUris.clear();
            dirtyContactIds.clear();

            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            writableDatabase.beginTransaction();

            try {
                retUri = insertInternal(uri, values);
                flushDirtyContacts();
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }

            if (!isBatchActive()) {
                notifyChangedUris();
            }
        } finally {
            db.release();
        }
        return retUri;
    }

    /**
     * Serves a photo blob as a read-only descriptor. Only codes 6 and 10 are accepted; anything
     * else returns null. Code 10 reads value_black and code 6 reads value. For example,
     * content/photos/back/5 matches 10, so id "5" is written to TEMP_FILE_PREFIX + "5" + ".tmp"
     * and that file is opened. The mode argument is not used.
     */
    @Override
    public ParcelFileDescriptor openFile (Uri uri, String mode) throws FileNotFoundException {
        Logger3.debug(TAG, "openFile");
        DatabaseHelper db = dbHelper.getValue();
        try {
            db.acquire();

            byte[] photoBlob = null;
            final boolean isBackPicture = getUriMatcher().match(uri) == 10;

            if(getUriMatcher().match(uri) != 6
                    && !isBackPicture) {
                return null;
            }
            String photo_id = uri.getLastPathSegment();
            photoBlob = loadPhotoBlob(photo_id, isBackPicture);

            do {
                final FileOutputStream outPutStream;
                try {
                    // Temp files from earlier calls are dropped before writing the new one
                    clearCachedFiles();

                    final String fileName =
                            TEMP_FILE_PREFIX + photo_id + PHOTO_FILENAME_SUFFIX;
                    outPutStream = getContext()
                            .openFileOutput(fileName, Context.MODE_PRIVATE);
                    // With no blob, an empty file is created and closed, and the method returns
                    // null. Only a non-null blob yields a descriptor.
                    if(photoBlob != null) {
                        try {
                            outPutStream.write(photoBlob);
                        } finally {
                            CursorCloser.closeStream(outPutStream);
                        }
                        File file = new File(getContext().getFilesDir(), fileName);
                        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    }
                    CursorCloser.closeStream(outPutStream);
                } catch (IOException e) {
                    Logger3.error(TAG, "openFile failed", e);
                    break;
                }

            } while (false);
            return null;
        } finally {
            db.release();
        }
    }

    /**
     * Returns a cursor for the matched code. Every branch reads through getWritableDatabase, and
     * codes 6 and 10 throw like any unknown code. The cursor is handed back after db.release() has
     * run in finally.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrderGiven) {
        Logger3.debug(TAG, "query uri=" + uri
                + " selection=" + (null == selection ? "null" : selection)
                + " args=" + (null == selectionArgs ? "null" :
                DisplayNameBuilder.join("-",selectionArgs ) )
        );
        Cursor c = null;

        DatabaseHelper db = dbHelper.getValue();
        try {
            db.acquire();

            switch (getUriMatcher().match(uri)) {
                case 0:
                    c = db.getWritableDatabase().query("contacts",
                            projection, selection, selectionArgs,
                            null, null, sortOrderGiven);
                    break;

                case 1:
                    c = db.getWritableDatabase().
                            query("data",
                                    projection, selection, selectionArgs,
                                    null, null, sortOrderGiven);
                    break;

                case 5:
                    c = db.getWritableDatabase().
                            query("photos",
                                    projection, selection, selectionArgs,
                                    null, null, sortOrderGiven);
                    break;
                case 7:
                    c = db.getWritableDatabase().query(
                            "rects", projection, selection, selectionArgs,
                            null, null, sortOrderGiven);
                    break;
                case 8:
                    c = db.getWritableDatabase().
                            query("fts JOIN contacts ON (fts.contact_id = contacts._id)",
                                    projection, selection, selectionArgs, null, null, sortOrderGiven);
                    // The search lists cards: a change to the cards (notifyChangedUris) reloads it.
                    c.setNotificationUri(getContext().getContentResolver(), DocumentUris.getUri(getContext()));
                    break;
                case 2:
                    c = db.getWritableDatabase().
                            query("groups",
                                    projection, selection, selectionArgs, null, null, sortOrderGiven);
                    break;
                case 9:
                    c = db.getWritableDatabase().query(
                            "geo_groups",
                            projection,
                            selection,
                            selectionArgs,
                            null,
                            null,
                            sortOrderGiven);
                    break;
                // Lists groups with the number of contacts in each that are not deleted.
                // projection must not be null, and the caller's array is changed in place. For
                // example, {"_id","title","contacts_count"} groups by "groups._id, groups._id,
                // title" and queries {"groups._id","title"," COUNT(contacts._id ) AS
                // contacts_count"}.
                case 3:
                    // _id is renamed first, so the GROUP BY built below uses groups._id and not
                    // the ambiguous _id.
                    replaceProjectionColumn(projection, "_id",
                            "groups._id");
                    StringBuilder groupBy = new StringBuilder(
                                    "groups._id");
                    for(int i = 0; i < projection.length; ++i) {
                        if(!projection[i].equals("contacts_count")) {
                            groupBy.append(", " + projection[i]);
                        }
                    }

                    // The count is substituted only after the GROUP BY has been built, so the
                    // aggregate never ends up among the grouped columns.
                    replaceProjectionColumn(projection, "contacts_count",
                            " COUNT(contacts._id ) AS contacts_count");
                    // is_delete = 0 sits inside the ON clause rather than in WHERE, so a group
                    // whose contacts are all deleted still appears with a count of 0, since COUNT
                    // skips the LEFT JOIN's null contact ids.
                    c = db.getWritableDatabase()
                            .query("groups LEFT JOIN contacts ON ( groups._id = contacts.group_id AND is_delete = 0  )",
                                    projection, selection, selectionArgs,
                                    groupBy.toString(), null, sortOrderGiven);
                    break;
                // _id is ambiguous in this join. Both the projection and every unqualified "_id"
                // column in the selection are rewritten to contacts._id. Example: "_id =? " becomes
                // "contacts._id =? ".
                case 4:
                    replaceProjectionColumn(projection, "_id",
                            "contacts._id");
                    if (selection != null) {
                        // The lookbehind skips a match preceded by a word character or a dot, and
                        // \b blocks longer names. So "group_id = ?" and "groups._id" stay as they
                        // are, while "_id IN (?)" becomes "contacts._id IN (?)".
                        selection = selection.replaceAll("(?<![\\w.])" + Pattern.quote("_id") + "\\b", "contacts._id");
                    }

                    c = db.getWritableDatabase()
                            .query("contacts LEFT JOIN groups ON (contacts.group_id = groups._id)",
                                    projection, selection, selectionArgs,
                                    null, null, sortOrderGiven);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported Uri: " + uri.toString());
            }

            return c;
        } finally {
            db.release();
        }
    }

    /**
     * Returns the _id of the group with this exact title only when exactly one group has it. Zero
     * or several matches give null, which insertInternal takes as "insert a new group".
     */
    public final String findGroupIdByTitle(String title) {
        Cursor c = null;

        try {
            SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
            final String[] projection = {"_id"};
            String selection = "title =? ";
            String[] selectionArgs = {
                    title
            };
            c = writableDatabase.query("groups",
                    projection, selection, selectionArgs, null, null, null);

            if(c.getCount() != 1) {
                return null;
            }
            c.moveToFirst();

            return c.getString(0);
        } finally {
            CursorCloser.close(c);
        }
    }

    /**
     * Inside a batch, this returns updateInternal's count directly. Otherwise it clears the shared
     * sets, updates, rebuilds dirty fts rows and commits in its own transaction, and then
     * notifies.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        DatabaseHelper db = dbHelper.getValue();
        int result;
        try {
            db.acquire();

            if (isBatchActive()) {
                return updateInternal(uri, values, selection, selectionArgs);
            }

            changedUris.clear();
            dirtyContactIds.clear();

            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            writableDatabase.beginTransaction();

            try {
                result = updateInternal(uri, values, selection, selectionArgs);
                flushDirtyContacts();
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }

            if (!isBatchActive()) {
                notifyChangedUris();
            }
        } finally {
            db.release();
        }
        return result;
    }

    /**
     * Returns data7 of the first StructuredPostal row for the contact, or null when there is none.
     * The is_primary flag is not checked, and without ORDER BY, SQLite decides which row comes
     * first.
     */
    public final String getPostalAddress(String contactId) {
        Cursor c = null;

        try {
            SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
            final String[] projection = {"data7",};
            String selection;

            selection = "raw_contact_id = ? AND mimetype = ? ";
            String[] selectionArgs = {
                    contactId,
                    StructuredPostal.CONTENT_ITEM_TYPE
            };
            c = writableDatabase.
                    query("data",
                            projection, selection, selectionArgs, null, null, null);
            if(c.getCount() == 0 || !c.moveToFirst()){
                return null;
            }
            return c.getString(c.getColumnIndex("data7"));
        } finally {
            CursorCloser.close(c);
        }
    }

    /**
     * Makes exactly one row of this mimetype primary for the raw contact. It keeps the first row
     * already flagged primary, or promotes the cursor's first row when none is. For example, rows
     * 3 (0), 5 (1), 8 (1) keep 5, so 8 is cleared; rows 3 (0), 5 (0) promote 3. With no rows,
     * nothing is written.
     */
    public final void updatePrimaryData(String rawContactId, String mimetype) {
        String selection;
        String[] selectionArgs;

        Cursor c = null;
        SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
        String ret = null;
        try {
            final String[] projection = {
                    "_id",
                    "is_primary"
            };
            selection = "raw_contact_id=? AND mimetype=?";
            selectionArgs = new String[]{
                    rawContactId,
                    mimetype
            };
            c = writableDatabase.query("data",
                    projection, selection, selectionArgs, null, null, null);

            while (c.moveToNext()) {
                String id = c.getString(c.getColumnIndex("_id"));
                int primary = Integer.valueOf(
                        c.getInt(c.getColumnIndex("is_primary")));

                if (primary == 1 && ret == null) {
                    ret = id;
                }
            }

            if (ret == null && c.getCount() > 0) {
                c.moveToPosition(0);
                ret = c.getString(c.getColumnIndex("_id"));
            }
            if(ret != null){
                setPrimaryDataRow(rawContactId, ret, mimetype);
            }
        } finally {
            CursorCloser.close(c);
        }
    }

    /**
     * Returns the id of the single group of a special type. Zero or several matches throw
     * IllegalStateException, which aborts the enclosing transaction. SIMPLE is rejected because
     * any number of SIMPLE groups may exist.
     */
    public final String getGroupIdByType(GroupMembership.GroupType groupType) {
        if(groupType == GroupMembership.GroupType.SIMPLE) {
            throw new IllegalArgumentException("GroupType.SIMPLE is invalid argument");
        }
        Cursor c = null;

        try {
            SQLiteDatabase writableDatabase = dbHelper.getValue().getWritableDatabase();
            final String[] projection = {"_id"};
            String selection = "group_type =? ";
            String[] selectionArgs = {
                    Integer.toString(groupType.value)
            };
            c = writableDatabase.query("groups",
                    projection, selection, selectionArgs, null, null, null);

            if(c.getCount() != 1) {
                throw new IllegalStateException("Groups count is not equal 1");
            }
            c.moveToFirst();

            return c.getString(0);
        } finally {
            CursorCloser.close(c);
        }
    }

    /**
     * Performs one update for a matched code and records what changed, without opening a
     * transaction or sending notifications. Codes 3, 4, 6, 8 and 10 fall to default and throw.
     */
    public final int updateInternal(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        DatabaseHelper db = dbHelper.getValue();
        int ret;

        switch (getUriMatcher().match(uri)) {
            case 0:
                ret = db.getWritableDatabase().
                        update("contacts", values, selection, selectionArgs);
                changedUris.add(DocumentUris.getUri(getContext()));
                break;
            case 1:
                // Besides the selection, values must carry raw_contact_id and mimetype, or the
                // call throws. Derived data is refreshed only for that one contact, even if the
                // selection matched rows belonging to others.
                String rawContactId = values.getAsString("raw_contact_id");
                String mimetype = values.getAsString("mimetype");
                ret = db.getWritableDatabase()
                        .update("data", values, selection, selectionArgs);

                // This parameter drops only the direct account notification. setPrimaryDataRow,
                // reached through refreshDerivedData, may still add the same URI.
                if(uri.getQueryParameter("UPDATE_WITHOUT_NOTIFY_PARAMETER") == null) {
                    changedUris.add(
                            ContentUris.withAppendedId(
                                            AccountUris.getUri(getContext()),
                                            Long.parseLong(rawContactId))
                    );
                }
                refreshDerivedData(rawContactId, mimetype);

                if (mimetype.equals(StructuredName.CONTENT_ITEM_TYPE) ||
                        mimetype.equals(Organization.CONTENT_ITEM_TYPE) ||
                        mimetype.equals(StructuredPostal.CONTENT_ITEM_TYPE)) {
                    dirtyContactIds.add(rawContactId);
                }
                break;
            case 2:
                ret = db.getWritableDatabase().
                        update("groups", values, selection, selectionArgs);
                changedUris.add(GroupMembership.getUri(getContext()));
                break;
            case 5:
                ret = db.getWritableDatabase().
                        update("photos", values, selection, selectionArgs);
                changedUris.add(ContactsUriProvider.getPhotosUri(getContext()));
                break;
            case 9:
                ret = db.getWritableDatabase().
                        update("geo_groups", values, selection, selectionArgs);
                break;
            case 7:
                ret = db.getWritableDatabase().
                        update("rects", values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported Uri: " + uri.toString());
        }
        return ret;
    }

    /**
     * Performs one delete for a matched code and records what changed, without opening a
     * transaction or sending notifications. The return value is the number of rows removed.
     */
    public final int deleteInternal(Uri uri, String selection, String[] selectionArgs) {

        DatabaseHelper db = dbHelper.getValue();
        int ret = 0;

        switch (getUriMatcher().match(uri)) {
            case 0:
                // Matching ids are read before the delete, because afterwards they can no longer
                // be found to build per-card URIs such as the cards URI with "/9" appended.
                final String[] selectProjection = {"_id"};
                Cursor contactCursor = db.getWritableDatabase()
                        .query("contacts", selectProjection, selection, selectionArgs
                                , null, null, null);
                try {
                    while (contactCursor.moveToNext()) {
                        String _id = contactCursor.
                                getString(contactCursor.getColumnIndex("_id"));

                        if(uri.getQueryParameter("DELETE_WITHOUT_NOTIFY_PARAMETR") == null) {
                            changedUris.add(
                                    ContentUris.withAppendedId(
                                                    DocumentUris.getUri(getContext()),
                                                    Long.parseLong(_id)));
                        }
                    }
                    ret = db.getWritableDatabase().
                            delete("contacts", selection, selectionArgs);
                } finally {
                    CursorCloser.close(contactCursor);
                }

                break;

            // Rows are deleted one at a time by _id, so refreshDerivedData runs after each removal
            // and sees the remaining rows. Deleting a primary name row therefore promotes another
            // row and recopies the name.
            case 1:
                String[] projection = {"_id",
                        "raw_contact_id",
                        "mimetype"};
                Cursor c = db.getWritableDatabase()
                        .query("data", projection, selection, selectionArgs
                                , null, null, null);
                try {
                    while (c.moveToNext()) {
                        final String contactId =
                                c.getString(c.getColumnIndex("raw_contact_id"));
                        final String mimetype =
                                c.getString(c.getColumnIndex("mimetype"));

                        String selectionCurrent = "_id = " +
                                c.getString(c.getColumnIndex("_id"));

                        ret += db.getWritableDatabase()
                                .delete("data",
                                        selectionCurrent, null);

                        refreshDerivedData(contactId, mimetype);
                        changedUris.add(
                                ContentUris.withAppendedId(
                                                AccountUris.getUri(getContext()),
                                                Long.parseLong(contactId)));
                        if (mimetype.equals(StructuredName.CONTENT_ITEM_TYPE) ||
                                mimetype.equals(Organization.CONTENT_ITEM_TYPE) ||
                                mimetype.equals(StructuredPostal.CONTENT_ITEM_TYPE)) {
                            dirtyContactIds.add(contactId);
                        }
                    }
                } finally {
                    CursorCloser.close(c);
                }
                break;
            case 2:
                projection = new String[]{"_id"};
                c = db.getWritableDatabase()
                        .query("groups", projection, selection, selectionArgs
                                , null, null, null);
                try {
                    // Before their groups are deleted, contacts in each matching group are moved
                    // to the single UNSORTED group. getGroupIdByType throws unless exactly one
                    // such group exists.
                    while (c.moveToNext()) {
                        moveContactsToGroup(
                                c.getString(c.getColumnIndex("_id")),
                                getGroupIdByType(GroupMembership.GroupType.UNSORTED)
                        );
                    }

                    ret = db.getWritableDatabase().
                            delete("groups", selection, selectionArgs);
                    changedUris.add(GroupMembership.getUri(getContext()));
                } finally {
                    CursorCloser.close(c);
                }
                break;
            case 5:
                ret = db.getWritableDatabase().
                        delete("photos", selection, selectionArgs);
                changedUris.add(ContactsUriProvider.getPhotosUri(getContext()));
                break;
            case 9:
                ret = db.getWritableDatabase().
                        delete("geo_groups", selection, selectionArgs);
                break;
            case 7:
                ret = db.getWritableDatabase().
                        delete("rects", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported Uri: " + uri.toString());
        }

        return ret;
    }

    /**
     * Recomputes what contacts stores from data rows. StructuredName and Organization rows get a
     * fixed primary row and their fields copied. Other mimetypes, postal included, change nothing
     * here and reach the search text only through dirtyContactIds. Null arguments throw.
     */
    public final void refreshDerivedData(String rawContactId, String mimetype) {
        if (rawContactId == null || mimetype == null) {
            throw new IllegalArgumentException(
                    "DataTable.RAW_CONTACT_ID: " + rawContactId
                            + " DataTable.MIMETYPE: "
                            + mimetype + ". Must not be null");
        }
        if (mimetype.equals(StructuredName.CONTENT_ITEM_TYPE)) {
            // The primary row is fixed before copying, because the copy reads only the row with
            // is_primary = 1 and throws if there is more than one.
            updatePrimaryData(rawContactId, mimetype);
            updateContactName(rawContactId);
        } else if (mimetype.equals(Organization.CONTENT_ITEM_TYPE)) {
            updatePrimaryData(rawContactId, mimetype);
            updateContactOrganization(rawContactId);
        }

    }

    /**
     * One UPDATE sets is_primary to the result of (_id = chosen id) for every row of this mimetype
     * and raw contact. Rows 3, 5 and 8 with the chosen id "5" end up as 0, 1 and 0.
     */
    public final void setPrimaryDataRow(String rawContactId,
            String primaryContactDataId,
            String mimetype) {
        SQLiteStatement reset;
        reset = dbHelper.getValue().getWritableDatabase().compileStatement(
                "UPDATE data SET is_primary=(_id=?) WHERE mimetype=? AND raw_contact_id=?");
        reset.bindString(1, primaryContactDataId);
        reset.bindString(2, mimetype);
        reset.bindString(3, rawContactId);

        reset.execute();
        reset.close();

        changedUris.add(
                ContentUris.withAppendedId(
                        AccountUris.getUri(getContext()),
                        Long.parseLong(rawContactId)));
    }

    /**
     * Replaces every entry equal to fromColumn, in the caller's array itself. A null projection
     * throws NullPointerException.
     */
    public final void replaceProjectionColumn(String[] projection,
            String fromColumn,
            String toColumn) {
        for(int i = 0; i < projection.length; ++i) {
            if(projection[i].equals(fromColumn)){
                projection[i] = toColumn;
            }
        }
    }

    @Override
    public String getType(Uri arg0) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

}
