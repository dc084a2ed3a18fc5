/*
 * Saves a scanned contact as one batch of ContentProvider operations, either into the system
 * contacts provider (insertRawContact) or into the app's own provider (saveContact). Each bundle
 * becomes one data-row insert via newDataOperation. That method converts the bundle to
 * ContentValues, fills DATA1 for names and postal addresses, and ties the row to its owner by an
 * explicit id or by a back reference to operation 0 of the same batch, so the row-creating
 * operation must be added first. System contacts also get a group-membership row chosen by title
 * among the account's groups. saveContact flushes the root-scope analytics after applying its
 * batch.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.util.Pair;
import android.widget.ListView;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ContactSaver {

    public final Context context;

    /**
     * Resolver used directly for the group queries and, wrapped in ContentResolverHelper, for the
     * photo query and for applying both kinds of batch.
     */
    public final ContentResolver cr;

    /**
     * Analytics instance taken at construction from the scope opened under "ROOT_SCOPE";
     * saveContact flushes it after each batch is applied.
     */
    public final Analytics2 rootScope;

    public ContactSaver(final Context context) {
        this.context = context;
        this.cr = context.getContentResolver();
        rootScope = ScopeManager.openScope("ROOT_SCOPE").getInstance(Analytics2.class);
    }

    /**
     * Builds a group-membership data insert whose RAW_CONTACT_ID is the id produced by operation 0
     * of the same batch, naming the group by its source id; it is only correct in a batch whose
     * first operation inserts the raw contact.
     */
    public static ContentProviderOperation newGroupMembership(final String groupSourceId) {
        return ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE).withValue(GroupMembership.GROUP_SOURCE_ID, groupSourceId).build();
    }

    /**
     * Same as newGroupMembership, but names the group by its row id; the group lookups use it for
     * groups that have no source id.
     */
    public static ContentProviderOperation newGroupMembershipById(final long groupId) {
        return ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE).withValue(GroupMembership.GROUP_ROW_ID, groupId).build();
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Removes "data3" fields from the email, phone and website bundles.
     *
     * @param rawContact contact as a list of bundles.
     */
    public final void removeData3Fields(final List<Bundle> rawContact) {
        // Mutates the caller's bundles in place; bundles without a MIME type are left alone.
        for (final Bundle dataBundle : rawContact) {
            final String mimeType = dataBundle.getString(ContactsContract.Data.MIMETYPE);
            if (mimeType == null) {
                continue;
            }
            switch (mimeType) {
                case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                case ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                    // For these three kinds DATA3 is the custom LABEL column, so any custom label
                    // is dropped before the rows are built.
                    dataBundle.remove(ContactsContract.Data.DATA3);
                    break;
            }
        }
    }

    /**
     * Inserts a raw contact under the given account, plus its group membership and data rows, in
     * one batch. Returns the new raw contact id as a string, or null when the batch yields no
     * results.
     */
    public String insertRawContact(
            final List<Bundle> rawContactBundles,
            final String accountType,
            final String accountName,
            final String groupName
    ) {
        // Runs first so the DATA3 removal is reflected in the data rows built below; the caller's
        // bundles are changed too.
        removeData3Fields(rawContactBundles);

        final BatchBuilder batch = new BatchBuilder();
        // Must be operation 0: the group membership and every data row take their RAW_CONTACT_ID
        // from this insert by back reference.
        batch.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withYieldAllowed(true)
                .withValue(RawContacts.ACCOUNT_TYPE, accountType)
                .withValue(RawContacts.ACCOUNT_NAME, accountName)
                .build());
        // Null when neither a matching group nor a fallback exists, in which case the contact is
        // saved without a group.
        final ContentProviderOperation groupMembershipOperation = findGroupOperation(accountName, accountType, groupName);
        if (groupMembershipOperation != null) {
            batch.add(groupMembershipOperation);
        }
        for (final Bundle dataBundle : rawContactBundles) {
            // With no card id, each data row back-references operation 0; bundles that convert to
            // no values are skipped.
            final ContentProviderOperation dataOperation = newDataOperation(dataBundle, Data.CONTENT_URI, null);
            if (dataOperation != null) {
                batch.add(dataOperation);
            }
        }
        final ContentResolverHelper applier = new ContentResolverHelper(cr);
        final ContentProviderResult[] results = batch.apply(applier, ContactsContract.AUTHORITY);
        if (results != null && results.length != 0) {
            // results[0] belongs to the raw contact insert, so the last path segment of its URI is
            // the new row id, e.g. .../raw_contacts/42 gives "42".
            return results[0].uri.getLastPathSegment();
        }
        return null;
    }

    public final ContentProviderOperation findGroupOperation(final String accountName, final String accountType, final String groupName) {
        // Both account fields null selects device-local groups, and account type "com.google"
        // selects the Google lookup. Anything else, including only one of the two being null, uses
        // the generic synced-account lookup.
        if (accountType == null && accountName == null) {
            return findLocalGroupOperation(groupName);
        } else if ("com.google".equals(accountType)) {
            return findGoogleGroupOperation(accountName, accountType, groupName);
        } else {
            return findSyncedGroupOperation(accountName, accountType, groupName);
        }
    }

    /**
     * Looks up a synced group of the account by title, falling back to the title "System Group: My
     * Contacts". Returns a membership operation by source id, or null when neither title is
     * present.
     */
    public final ContentProviderOperation findGoogleGroupOperation(
            final String accountName,
            final String accountType,
            final String groupName
    ) {
        Cursor groupCursor = null;
        try {
            final String[] GROUP_PROJECTION = new String[] { Groups.SOURCE_ID, Groups.TITLE };
            groupCursor = cr.query(
                    Groups.CONTENT_URI,
                    GROUP_PROJECTION,
                    Groups.ACCOUNT_NAME + "=? AND " + Groups.ACCOUNT_TYPE + "=? AND " + Groups.SHOULD_SYNC + "<>0",
                    new String[] { accountName, accountType },
                    null
            );

            // The title match is case-insensitive and takes the first matching row.
            final int position = findRowByTitle(groupCursor, groupName);
            if (position == ListView.INVALID_POSITION) {
                // findRowByTitle didn't find the group, use default group (My Contacts)
                final int origPosition = findRowByTitle(groupCursor, "System Group: " + "My Contacts");
                if (origPosition == ListView.INVALID_POSITION) {
                    return null;
                }
                // findRowByTitle leaves the cursor on the last row it visited, so the cursor is
                // moved explicitly to the chosen row before reading.
                groupCursor.moveToPosition(origPosition);
            } else {
                groupCursor.moveToPosition(position);
            }

            final String sourceId = groupCursor.getString(groupCursor.getColumnIndex(Groups.SOURCE_ID));
            return newGroupMembership(sourceId);
        } finally {
            // Runs on every return path, including the early null return.
            CursorCloser.close(groupCursor);
        }
    }

    /**
     * Like the Google lookup, but a missing title falls back to the account's first synced group,
     * so null comes back only when the account has none. The group may be referenced by row id.
     */
    public final ContentProviderOperation findSyncedGroupOperation(
            final String accountName,
            final String accountType,
            final String groupName
    ) {
        Cursor groupCursor = null;
        try {
            final String[] GROUP_PROJECTION = new String[] { Groups._ID, Groups.SOURCE_ID, Groups.TITLE };
            groupCursor = cr.query(
                    Groups.CONTENT_URI,
                    GROUP_PROJECTION,
                    Groups.ACCOUNT_NAME + "=? AND " + Groups.ACCOUNT_TYPE + "=? AND " + Groups.SHOULD_SYNC + "<>0",
                    new String[] { accountName, accountType },
                    null
            );

            final int position = findRowByTitle(groupCursor, groupName);
            if (position == ListView.INVALID_POSITION) {
                if (groupCursor.getCount() == 0) {
                    return null;
                }
                // Fallback is the first row in the provider's order, since the query requests no
                // sort order.
                groupCursor.moveToPosition(0);
            } else {
                groupCursor.moveToPosition(position);
            }

            final int rowIdColumn = groupCursor.getColumnIndexOrThrow(Groups._ID);
            final int sourceIdColumn = groupCursor.getColumnIndexOrThrow(Groups.SOURCE_ID);

            final String sourceId = groupCursor.getString(sourceIdColumn);
            if (sourceId == null) {
                // No source id, so the group is referenced by its row id
                final long groupId = groupCursor.getLong(rowIdColumn);
                return newGroupMembershipById(groupId);
            } else {
                return newGroupMembership(sourceId);
            }
        } finally {
            CursorCloser.close(groupCursor);
        }
    }

    /**
     * Searches only groups with no account name and no account type. There is no fallback, so an
     * unknown title gives null and the contact gets no group.
     */
    public final ContentProviderOperation findLocalGroupOperation(final String groupName) {
        Cursor groupCursor = null;
        try {
            final String[] GROUP_PROJECTION = new String[] { Groups._ID, Groups.SOURCE_ID, Groups.TITLE };
            groupCursor = cr.query(
                    Groups.CONTENT_URI,
                    GROUP_PROJECTION,
                    Groups.ACCOUNT_NAME + " IS NULL AND " + Groups.ACCOUNT_TYPE + " IS NULL",
                    null,
                    null
            );

            final int position = findRowByTitle(groupCursor, groupName);
            if (position == ListView.INVALID_POSITION) {
                return null;
            }
            groupCursor.moveToPosition(position);

            final int rowIdColumn = groupCursor.getColumnIndexOrThrow(Groups._ID);
            final int sourceIdColumn = groupCursor.getColumnIndexOrThrow(Groups.SOURCE_ID);

            final String sourceId = groupCursor.getString(sourceIdColumn);
            if (sourceId == null) {
                // No source id, so the group is referenced by its row id
                final long groupId = groupCursor.getLong(rowIdColumn);
                return newGroupMembershipById(groupId);
            } else {
                return newGroupMembership(sourceId);
            }
        } finally {
            CursorCloser.close(groupCursor);
        }
    }

    /**
     * Builds up to three lines: street, then city/region/postcode, then country. Street is STREET
     * and NEIGHBORHOOD joined by ", ", or POBOX when that join yields null. With every field set,
     * e.g. STREET "1 Main St", NEIGHBORHOOD "Old Town", CITY "Springfield", REGION "IL", POSTCODE
     * "62701", COUNTRY "USA", the result is "1 Main St, Old Town\nSpringfield, IL, 62701\nUSA".
     */
    public static String formatPostalAddress(final ContentValues values) {
        final String businessStreet = values.getAsString(StructuredPostal.STREET);
        final String personalStreet = values.getAsString(StructuredPostal.NEIGHBORHOOD);
        final String businessAndPersonalStreet = DisplayNameBuilder.join(", ", businessStreet, personalStreet);
        final String street = businessAndPersonalStreet == null ? values.getAsString(StructuredPostal.POBOX) :
                businessAndPersonalStreet;
        final String neighborhood = DisplayNameBuilder.join(
                ", ",
                values.getAsString(StructuredPostal.CITY),
                values.getAsString(StructuredPostal.REGION),
                values.getAsString(StructuredPostal.POSTCODE)
        );
        return DisplayNameBuilder.join("\n", street, neighborhood, values.getAsString(StructuredPostal.COUNTRY));
    }

    /**
     * @param rawContactBundles contact as a list of bundles.
     * @param barcode           card code. May be null.
     * @param codeFormat        card code format. May be null.
     * @param cardId            card id. Non null for existing contacts.
     * @param groupName         group name.
     * @param iconJpeg          icon bytes.
     * @param date              Date of scan. The current date is used if null.
     * @param placeName         Place name.
     * @param salesForceData    Sales force data.
     * @param latitude          Scan location latitude.
     * @param longitude         Scan location longitude.
     * @param saveType          Defines the save type, -1 leaves it unset.
     * @return Saved contact id or null.
     */
    public String saveContact(
            final List<Bundle> rawContactBundles,
            final byte[] barcode,
            final byte[] codeFormat,
            final String cardId,
            final String groupName,
            final byte[] iconJpeg,
            final Date date,
            final String placeName,
            final byte[] salesForceData,
            final double latitude,
            final double longitude,
            final int saveType
    ) {
        // Operation order is fixed because later operations refer to earlier results by index. 0
        // is the document insert or update, 1 the group insert, 2 the document's group_id update.
        // Then come the photo row when one is written, the old-data delete for existing cards, and
        // finally each data row followed by its rect rows.
        final BatchBuilder batch = new BatchBuilder();

        // A null cardId means a new card, so the document row is inserted with a fresh random
        // card_id; otherwise the existing row with _id = cardId is updated.
        if (cardId == null) {
            final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(DocumentUris.getUri(getContext()))
                    .withValue("group_id", 1)
                    .withValue("card_id", UUID.randomUUID().toString())
                    .withYieldAllowed(true);
            if (iconJpeg != null) {
                builder.withValue("icon", iconJpeg);
            }
            // Scan time falls back to the current moment when no date is given.
            builder.withValue("time", DateFormatter.format(date != null ? date : new Date()));
            builder.withValue("place_name", placeName);
            builder.withValue("geo_group", placeName);
            builder.withValue("sales_force_data", salesForceData);
            builder.withValue("geo_latitude_number", latitude);
            builder.withValue("geo_longitude_number", longitude);
            // New cards are always marked CHANGED_ALL.
            builder.withValue("status", Card.CardStatus.CHANGED_ALL.name());
            if (saveType != -1) {
                builder.withValue("save_type", saveType);
            }
            batch.add(builder.build());
        } else {
            String status = Card.CardStatus.CHANGED_BODY.name();
            // Existing cards become CHANGED_ALL only when the new code format differs from the
            // stored value_black. This query runs before the batch, so it sees the old value.
            if (isBlackValueChanged(cardId, codeFormat)) {
                status = Card.CardStatus.CHANGED_ALL.name();
            }

            final ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(DocumentUris.getUri(getContext()))
                    .withSelection("_id=?", new String[] { cardId }).withValue("status", status)
                    .withValue("is_delete", "0").withValue("is_edited", "2");
            if (saveType != -1) {
                builder.withValue("save_type", saveType);
            }
            batch.add(builder.build());
        }

        // Operation 1 inserts a group row titled groupName into the app's group table; its result
        // id is what operation 2 writes into the document's group_id.
        batch.add(ContentProviderOperation.newInsert(unnamed.GroupMembership.getUri(getContext())).withValue("title", groupName).build());

        // Operation 2 for an existing card points the document at the group just inserted, by back
        // reference to operation 1.
        if (cardId != null) {
            final ContentProviderOperation documentOperation = ContentProviderOperation.newUpdate(DocumentUris.getUri(getContext()))
                    .withSelection("_id=?", new String[] { cardId })
                    .withValueBackReference("group_id", 1).build();
            batch.add(documentOperation);
        } else {
            // withSelectionBackReference(0, 0) replaces selection argument 0 ("-1") with the id
            // from operation 0, so this update targets the document just inserted.
            final ContentProviderOperation documentOperation = ContentProviderOperation.newUpdate(DocumentUris.getUri(getContext()))
                    .withSelection("_id=?", new String[] { "-1" }).withSelectionBackReference(0, 0)
                    .withValueBackReference("group_id", 1).build();
            batch.add(documentOperation);
        }

        // New cards get a photo row linked to the new document through a contact_id back
        // reference; value_black is written only for a non-empty code format.
        if (cardId == null) {
            final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsUriProvider.getPhotosUri(getContext()));
            builder.withValueBackReference("contact_id", 0);
            if (barcode != null) {
                builder.withValue("value", barcode);
            }
            if (codeFormat != null && codeFormat.length > 0) {
                builder.withValue("value_black", codeFormat);
            }
            batch.add(builder.build());
        } else if (codeFormat != null) {
            // For an existing card, a code format of length 0 or 1 clears value_black to null and
            // a longer one replaces it; a null codeFormat leaves the photo row untouched.
            final ContentProviderOperation dataOperation = ContentProviderOperation.newUpdate(ContactsUriProvider.getPhotosUri(getContext()))
                    .withSelection("contact_id = ?", new String[] { cardId })
                    .withValue("value_black", codeFormat.length <= 1 ? null : codeFormat).build();
            batch.add(dataOperation);
        }

        if (cardId != null) {
            // Deletes the card's previous data rows, so the rows built from the bundles below
            // replace them instead of adding to them.
            batch.add(ContentProviderOperation.newDelete(AccountUris.getUri(getContext()))
                    .withSelection("raw_contact_id = ? ", new String[] { cardId }).build());
        }

        for (final Bundle dataBundle : rawContactBundles) {
            // With a cardId each row carries it as RAW_CONTACT_ID; for a new card the row
            // back-references operation 0, the document insert.
            final ContentProviderOperation dataOperation = newDataOperation(dataBundle, AccountUris.getUri(getContext()), cardId);
            if (dataOperation != null) {
                batch.add(dataOperation);
                final List<Pair<String, String>> addressRects = ContactDataConverter.getRectSpans(dataBundle);
                // Index of the data insert just added, taken before any rect rows are appended;
                // e.g. if the batch now holds five operations, the rect rows below reference
                // operation 4.
                final int dataInsertedIndex = batch.size() - 1;
                for (final Pair<String, String> key : addressRects) {
                    final ContentProviderOperation extraRectOperation = newContactExtraOperation(key, dataInsertedIndex);
                    if (extraRectOperation != null) {
                        batch.add(extraRectOperation);
                    }
                }
            }
        }

        final ContentResolverHelper applier = new ContentResolverHelper(cr);
        // Applied against the app's own provider authority, whereas insertRawContact uses the
        // contacts authority.
        final ContentProviderResult[] results = batch.apply(applier, BcrContentProvider.getAuthority(getContext()));

        rootScope.flush();

        // Existing cards return the id passed in; new cards return the id from the document
        // insert's URI, or null if there are no results.
        if (cardId != null) {
            return cardId;
        }
        if (results != null && results.length != 0) {
            return results[0].uri.getLastPathSegment();
        }
        return null;
    }

    /**
     * Compares the code format byte by byte, via Arrays.equals, with the value_black of the card's
     * first photo row; two nulls count as equal. e.g. stored {1,2} against {1,3} gives true. No
     * row, a null cursor or any exception gives false, so the card keeps CHANGED_BODY.
     */
    public final boolean isBlackValueChanged(final String cardId, final byte[] blackValue) {
        final boolean[] result = new boolean[1];
        final Uri contactUri = ContactsUriProvider.getPhotosUri(context);
        final String selection = "contact_id=?";
        final String[] whereArgs = new String[] { cardId };
        Cursor cursor = null;
        try {
            cursor = new ContentResolverHelper(cr).query(contactUri, null, selection, whereArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return result[0];
            }
            final byte[] oldValue = cursor.getBlob(cursor.getColumnIndex("value_black"));
            result[0] = !Arrays.equals(blackValue, oldValue);
        } catch (final Exception e) {
            return result[0];
        } finally {
            CursorCloser.close(cursor);
        }

        return result[0];
    }

    /**
     * Builds an insert into the rects table carrying one key/value pair. Its data_id is the result
     * of the operation at dataInsertedIndex, which must be that data row's insert.
     */
    public ContentProviderOperation newContactExtraOperation(final Pair<String, String> keyValue, final int dataInsertedIndex) {
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(RectsTable.getRectsUri(getContext()))
                .withValueBackReference("data_id", dataInsertedIndex);
        final ContentValues values = new ContentValues();
        values.put("key", keyValue.first);
        values.put("value", keyValue.second);
        return builder.withValues(values).build();
    }

    /**
     * Scans every row, skipping null titles, and returns the index of the first title equal to the
     * given one ignoring case, or ListView.INVALID_POSITION (-1) when none matches. The cursor is
     * left on the last row visited.
     */
    public final int findRowByTitle(final Cursor cursor, final String title) {
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);

            final String groupTitle = cursor.getString(cursor.getColumnIndex(Groups.TITLE));
            if (groupTitle == null) {
                continue;
            }

            if (groupTitle.equalsIgnoreCase(title)) {
                return i;
            }
        }
        return ListView.INVALID_POSITION;
    }

    /**
     * Builds an insert operation for one data row, or returns null if the bundle has no values.
     */
    public final ContentProviderOperation newDataOperation(final Bundle dataBundle, final Uri contactUri, final String cardId) {
        // Read before conversion so that fillData1 can decide whether DATA1 needs a derived value.
        final String mimeType = dataBundle.getString(Data.MIMETYPE);
        final ContentValues values = ContactDataConverter.toContentValues(dataBundle);
        // A bundle with nothing convertible yields no operation; both callers skip null.
        if (values.size() == 0) {
            return null;
        }

        // For name and postal rows, any DATA1 carried in the bundle is overwritten.
        fillData1(values, mimeType);

        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(contactUri);
        // Uses the explicit id for existing cards; otherwise the id from operation 0, so the
        // operation must only go into a batch whose first operation creates the owner.
        final ContentProviderOperation.Builder builder2 = cardId != null ? builder.withValue(Data.RAW_CONTACT_ID, cardId) :
                builder.withValueBackReference(Data.RAW_CONTACT_ID, 0);
        return builder2.withValues(values).build();
    }

    public static void fillData1(final ContentValues values, final String mimeType) {
        // Only structured names (built display name) and postal addresses (formatted address) get
        // a DATA1 value here; other kinds are left as they are.
        if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            values.put(Data.DATA1, buildDisplayName(values));
        } else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
            values.put(Data.DATA1, formatPostalAddress(values));
        }
    }

    /**
     * Method makes up display name using parts of name - given, middle, family names and suffix.
     *
     * @param values - Content values of name data to combine parts
     * @return display name
     */

    public static String buildDisplayName(final ContentValues values) {
        // [givenName] [middleName] [familyName]
        final String businessName = DisplayNameBuilder.join(" ", values.getAsString(
                        StructuredName.GIVEN_NAME),
                values.getAsString(StructuredName.MIDDLE_NAME), values.getAsString(StructuredName.FAMILY_NAME));
        // [name], [suffix]
        return DisplayNameBuilder.join(", ", businessName, values.getAsString(StructuredName.SUFFIX));
    }
}
