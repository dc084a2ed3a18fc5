/*
 * Describes the content provider's groups table: its schema, its built-in rows and the steps that
 * upgrade it. create makes the table with all columns and then seeds one row for each built-in
 * type. The upgrade steps add group_type, then sort_order, and then fill in any missing built-in
 * rows. They must run in that order, because each later step uses a column an earlier one adds.
 * Titles are matched against both the stored English title and the current locale's string.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import com.mitavik.mobile.bcr.lite.R;

/**
 * The groups table. Besides the groups the user makes (SIMPLE), each built-in type has exactly
 * one row; the row of UNSORTED is created first and so has _id 1.
 */
public final class GroupMembership implements ContentTableSpec {

    /**
     * The value is the one stored in group_type and equals the ordinal. The title is the one stored
     * in the title column; the shown title comes from the string resource.
     */
    public enum GroupType {
        /**
         * SIMPLE has a null title and no resource. Code that reads them skips SIMPLE, as
         * getGroupType, upgradeV1 and insertBuiltInGroups do.
         */
        SIMPLE(0, null, 0),
        UNSORTED(1, "Unsorted", R.string.group_unsorted),
        INBOX_CARDS(2, "Inbox cards", R.string.group_inbox_cards),
        MY_BUSINESS_CARDS(3, "My business cards", R.string.group_my_business_cards);

        public final int value;
        public final String title;
        public final int titleRes;

        GroupType(int value, String title, int titleRes) {
            this.value = value;
            this.title = title;
            this.titleRes = titleRes;
        }

        public String getTitle() {
            return title;
        }
    }

    public static Uri getUri(Context context) {
        return Uri.parse("content://" + BcrContentProvider.getAuthority(context) + "/content/groups");
    }

    public static Uri getGroupMembershipUri(Context context) {
        return getUri(context);
    }

    /**
     * Whether a card put into the group of this title lands in the user's own cards.
     */
    public static boolean addToGroup(Context context, String title) {
        return getGroupType(context, title) == GroupType.MY_BUSINESS_CARDS;
    }

    /**
     * The built-in type whose stored or shown title this is, else SIMPLE.
     */
    public static GroupType getGroupType(Context context, String title) {
        // Types are tried in declaration order and the first match wins. Matching is exact and
        // case-sensitive, so a null or unknown title gives SIMPLE.
        for (GroupType type : GroupType.values()) {
            if (type != GroupType.SIMPLE
                    && (type.title.equals(title) || context.getString(type.titleRes).equals(title))) {
                return type;
            }
        }
        return GroupType.SIMPLE;
    }

    /**
     * The shown title of a group: the stored one for SIMPLE groups, the string resource for the
     * built-in ones.
     */
    public static String formatTitle(int groupType, String title, Context context) {
        // Only values 1 to 3 use the string resource, while 0, negative values or values past the
        // last type return the stored title. For example, groupType 2 shows the group_inbox_cards
        // string and ignores title.
        if (groupType <= GroupType.SIMPLE.value || groupType >= GroupType.values().length) {
            return title;
        }
        return context.getString(GroupType.values()[groupType].titleRes);
    }

    public static String getTitleForType(int groupType, String title, Context context) {
        return formatTitle(groupType, title, context);
    }

    public static void create(SQLiteDatabase db) {
        // Both integer columns default to 0, so a row inserted without them is a SIMPLE group with
        // sort_order 0.
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "title TEXT,"
                + "group_type INTEGER NOT NULL DEFAULT 0,"
                + "sort_order INTEGER NOT NULL DEFAULT 0)");
        insertBuiltInGroups(db);
    }

    /**
     * Version 2 tells the built-in groups apart by type.
     */
    public static void upgradeV1(SQLiteDatabase db, Context context) {
        // Existing rows get 0 (SIMPLE) here, and the loop below marks the built-in ones.
        db.execSQL("ALTER TABLE groups ADD group_type INTEGER NOT NULL DEFAULT 0");
        for (GroupType type : GroupType.values()) {
            if (type == GroupType.SIMPLE) {
                continue;
            }
            // A row titled with either the stored title or the current locale's string gets this
            // type. Every other row stays SIMPLE.
            db.execSQL("UPDATE groups SET group_type = ? WHERE title = ? OR title = ?",
                    new Object[]{type.value, type.title, context.getString(type.titleRes)});
        }
    }

    /**
     * Version 3 lets the user order the groups.
     */
    public static void upgradeGroups(SQLiteDatabase db, Context context) {
        db.execSQL("ALTER TABLE groups ADD sort_order INTEGER NOT NULL DEFAULT 0");
        // User groups take their _id as sort_order, so they keep their creation order. Built-in
        // groups stay at 0.
        db.execSQL("UPDATE groups SET sort_order = _id WHERE group_type = ?",
                new Object[]{GroupType.SIMPLE.value});
    }

    /**
     * Version 5 has each built-in group exactly once.
     */
    public static void finishUpgrade(SQLiteDatabase db, Context context) {
        // This adds nothing when every built-in type already has a row.
        insertBuiltInGroups(db);
    }

    /**
     * Inserts the built-in groups that are missing.
     */
    public static void insertBuiltInGroups(SQLiteDatabase db) {
        for (GroupType type : GroupType.values()) {
            if (type == GroupType.SIMPLE) {
                continue;
            }
            // Only a type with no row at all gets one. Existing extra rows of a type are left in
            // place.
            long count = android.database.DatabaseUtils.queryNumEntries(db, "groups",
                    "group_type = ?", new String[]{Integer.toString(type.value)});
            if (count == 0) {
                ContentValues values = new ContentValues();
                // New rows store the English title, and formatTitle supplies the shown one.
                values.put("title", type.title);
                values.put("group_type", type.value);
                values.put("sort_order", 0);
                db.insert("groups", null, values);
            }
        }
    }
}
