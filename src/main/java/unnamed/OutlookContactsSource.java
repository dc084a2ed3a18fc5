/*
 * convert gathers the active card ids into a LinkedHashMap, fills those cards from the contacts
 * cursor, and writes a header line followed by one CSV line per card. columns() fixes both the
 * header and the order of cells in each line. toRow maps a card to column name and value: phones,
 * emails, websites and anniversaries take their columns first come, first served. Overflow values,
 * non-anniversary dates and extra addresses become "label: value" lines in the notes column, after
 * the card's own note.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the lines of an Outlook CSV file: a fixed header of Outlook's column names, then one
 * line per active card. Values that have no column of their own go into the notes.
 */
public class OutlookContactsSource implements CsvConverter {

    public final Context context;
    public final OutlookContactStrings names;

    public OutlookContactsSource(Context context) {
        this.context = context;
        this.names = new OutlookContactStrings(context);
    }

    /**
     * The header text and the row keys are the same strings, so a value put under a name in toRow
     * lands in that column; a name missing from this array is never written.
     */
    public final String[] columns() {
        OutlookContactStrings n = names;
        return new String[] {n.titleName, n.firstName, n.middleName, n.lastName, n.suffixName,
                n.company, n.department, n.jobTitle,
                n.businessStreet, n.businessCity, n.businessState, n.businessPostalCode, n.businessCountry,
                n.street, n.city, n.state, n.postalCode, n.country,
                n.businessFax, n.businessPhone, n.businessPhoneSecond, n.homeFax, n.homePhone,
                n.homePhoneSecond, n.mobilePhone, n.otherFax, n.otherPhone, n.pager, n.primaryPhone,
                n.email, n.emailSecond, n.emailThird, n.birthday, n.anniversary, n.nickname, n.notes,
                n.webPage};
    }

    @Override
    public List<String> convert(Context context) throws ContactStorageException {
        DatabaseManager dbm = DatabaseManager.requireInstance();
        // The LinkedHashMap keeps the order of getActiveContactIds, which becomes the order of the
        // output lines.
        Map<String, Card> cards = new LinkedHashMap<>();
        for (String contactId : dbm.getActiveContactIds()) {
            Card card = new Card();
            card.id = contactId;
            cards.put(contactId, card);
        }
        android.database.Cursor cursor = dbm.getAllContactsCursor();
        // The finally block releases the cursor even when filling throws.
        try {
            LabelResolver.fillRawContacts(cursor, context, cards);
        } finally {
            CursorCloser.close(cursor);
        }
        String[] columns = columns();
        List<String> lines = new ArrayList<>();
        // A null row makes join write the column names themselves, which gives the header line.
        lines.add(join(columns, null));
        for (Card card : cards.values()) {
            lines.add(join(columns, toRow(card)));
        }
        return lines;
    }

    public final String join(String[] columns, Map<String, String> row) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                line.append(",");
            }
            // Every cell goes through CsvFormatter.quote; a column with no entry in the row passes
            // null.
            line.append(CsvFormatter.quote(row == null ? columns[i] : row.get(columns[i])));
        }
        return line.toString();
    }

    public final Map<String, String> toRow(Card card) {
        OutlookContactStrings n = names;
        Resources res = context.getResources();
        Map<String, String> row = new HashMap<>();
        StringBuilder notes = new StringBuilder();
        row.put(n.titleName, card.getNamePrefix());
        row.put(n.firstName, card.getFirstName());
        row.put(n.middleName, card.getMiddleName());
        row.put(n.lastName, card.getLastName());
        row.put(n.suffixName, card.getNameSuffix());
        row.put(n.company, card.getOrganizationName());
        row.put(n.department, card.getOrganizationDepartment());
        row.put(n.jobTitle, card.getOrganizationTitle());
        row.put(n.nickname, card.getNickname());
        row.put(n.birthday, card.getBirthday());

        if (card.getPhones() != null) {
            for (Card.CardLabeledValue phone : card.getPhones()) {
                String label = phone.getLabel();
                String[] slots;
                // Labels are compared with Android's localized label for each phone type, and the
                // first match wins; a custom label, or one in another language, matches none of
                // them and falls to otherPhone.
                if (isPhone(res, label, CommonDataKinds.Phone.TYPE_MOBILE)) {
                    slots = new String[] {n.mobilePhone};
                } else if (isPhone(res, label, CommonDataKinds.Phone.TYPE_WORK)) {
                    // Work and home phones get two columns each: the first work number fills
                    // businessPhone, the second businessPhoneSecond, and a third goes to the notes
                    // under its own label.
                    slots = new String[] {n.businessPhone, n.businessPhoneSecond};
                } else if (isPhone(res, label, CommonDataKinds.Phone.TYPE_HOME)) {
                    slots = new String[] {n.homePhone, n.homePhoneSecond};
                } else if (isPhone(res, label, CommonDataKinds.Phone.TYPE_FAX_WORK)) {
                    slots = new String[] {n.businessFax};
                } else if (isPhone(res, label, CommonDataKinds.Phone.TYPE_FAX_HOME)) {
                    slots = new String[] {n.homeFax};
                } else if (isPhone(res, label, CommonDataKinds.Phone.TYPE_OTHER_FAX)) {
                    slots = new String[] {n.otherFax};
                } else if (isPhone(res, label, CommonDataKinds.Phone.TYPE_PAGER)) {
                    slots = new String[] {n.pager};
                } else if (isPhone(res, label, CommonDataKinds.Phone.TYPE_MAIN)) {
                    slots = new String[] {n.primaryPhone};
                } else {
                    slots = new String[] {n.otherPhone};
                }
                if (!putFirstFree(row, slots, phone.getValue())) {
                    // A mobile number whose column is taken is noted under the mobilePhoneForNote
                    // text; every other type is noted under the phone's own label.
                    appendNote(notes, slots[0] == n.mobilePhone ? n.mobilePhoneForNote : label, phone.getValue());
                }
            }
        }
        if (card.getEmails() != null) {
            for (Card.CardLabeledValue email : card.getEmails()) {
                // The first three emails fill email, emailSecond and emailThird in that order; the
                // fourth and later go to the notes under their labels.
                if (!putFirstFree(row, new String[] {n.email, n.emailSecond, n.emailThird}, email.getValue())) {
                    appendNote(notes, email.getLabel(), email.getValue());
                }
            }
        }
        if (card.getWebsites() != null) {
            for (Card.CardLabeledValue site : card.getWebsites()) {
                // Only the first website gets the webPage column; the rest are noted under
                // webPageOther.
                if (!putFirstFree(row, new String[] {n.webPage}, site.getValue())) {
                    appendNote(notes, n.webPageOther, site.getValue());
                }
            }
        }
        if (card.getEvents() != null) {
            String anniversary = CommonDataKinds.Event.getTypeLabel(res, CommonDataKinds.Event.TYPE_ANNIVERSARY, null).toString();
            for (Card.CardEvent event : card.getEvents()) {
                boolean isAnniversary = anniversary.equals(event.getLabel());
                // The short-circuit keeps other dates out of the anniversary column: they always
                // go to the notes under otherDateForNote, and a second anniversary goes there
                // under anniversaryForNote.
                if (!isAnniversary || !putFirstFree(row, new String[] {n.anniversary}, event.getValue())) {
                    appendNote(notes, isAnniversary ? n.anniversaryForNote : n.otherDateForNote, event.getValue());
                }
            }
        }
        if (card.getAddresses() != null) {
            String work = CommonDataKinds.StructuredPostal.getTypeLabel(res, CommonDataKinds.StructuredPostal.TYPE_WORK, null).toString();
            for (Card.CardAddress address : card.getAddresses()) {
                // An address counts as business only when its type equals the device's work label;
                // every other type uses the plain address columns.
                boolean business = work.equals(address.getType());
                String street = business ? n.businessStreet : n.street;
                // Only the street column is checked; when it is taken, the whole address goes to
                // the notes as one comma-joined line under its type.
                if (row.get(street) != null) {
                    appendNote(notes, address.getType(), addressForNote(address));
                    continue;
                }
                row.put(street, address.getStreet());
                row.put(business ? n.businessCity : n.city, address.getCity());
                row.put(business ? n.businessState : n.state, address.getRegion());
                row.put(business ? n.businessPostalCode : n.postalCode, address.getPostalCode());
                row.put(business ? n.businessCountry : n.country, address.getCountry());
            }
        }
        if (!TextUtils.isEmpty(card.getNote())) {
            // The card's own note comes first, with a line break only when overflow lines follow;
            // e.g. note "Met at fair" and one extra email labeled Work with value x give "Met at
            // fair\nWork: x".
            notes.insert(0, card.getNote() + (notes.length() > 0 ? "\n" : ""));
        }
        // An empty notes buffer becomes null, so the notes column is written like any other column
        // with no value.
        row.put(n.notes, notes.length() > 0 ? notes.toString() : null);
        return row;
    }

    public static boolean isPhone(Resources res, String label, int type) {
        // With a null custom label, getTypeLabel returns the localized name of the type; the
        // comparison is exact and case-sensitive.
        return CommonDataKinds.Phone.getTypeLabel(res, type, null).toString().equals(label);
    }

    /** Puts the value into the first empty column of the given ones; false when all are taken. */
    public static boolean putFirstFree(Map<String, String> row, String[] slots, String value) {
        // Slots are tried in the given order; a slot counts as free while its entry is null,
        // including when null was put there.
        for (String slot : slots) {
            if (row.get(slot) == null) {
                row.put(slot, value);
                return true;
            }
        }
        return false;
    }

    public static void appendNote(StringBuilder notes, String label, String value) {
        // The separator goes only between entries, so there is never a leading or trailing line
        // break.
        if (notes.length() > 0) {
            notes.append("\n");
        }
        notes.append(label).append(": ").append(value);
    }

    private static String addressForNote(Card.CardAddress address) {
        List<String> parts = new ArrayList<>();
        // Null and empty parts are dropped; e.g. street "Main St", no city and country "US" give
        // "Main St, US".
        for (String part : new String[] {address.getStreet(), address.getCity(), address.getRegion(),
                address.getPostalCode(), address.getCountry()}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join(", ", parts);
    }
}
