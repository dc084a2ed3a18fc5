/*
 * Maps contact-data types to the labels that Android's contacts provider shows for them and back,
 * and reads a cursor of data rows into Card objects. The label-to-type methods compare a string
 * against the label of each type in the fixed arrays below; the type-to-label methods ask
 * CommonDataKinds for the label. fillRawContacts reads each row's mimetype and data columns
 * through getString and getInt, which tolerate missing columns, and grows each card's arrays
 * through append and asList.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the types of contact data into labels and back, as the phone's contacts show them, and
 * fills cards from the rows of the data table.
 */
public final class LabelResolver {

    /**
     * Only these types are tried in reverse lookups; a label that matches none of them comes back
     * as that kind's custom type.
     */
    public static final int[] PHONE_TYPES = {
            CommonDataKinds.Phone.TYPE_HOME, CommonDataKinds.Phone.TYPE_MOBILE,
            CommonDataKinds.Phone.TYPE_WORK, CommonDataKinds.Phone.TYPE_FAX_WORK,
            CommonDataKinds.Phone.TYPE_FAX_HOME, CommonDataKinds.Phone.TYPE_PAGER,
            CommonDataKinds.Phone.TYPE_OTHER, CommonDataKinds.Phone.TYPE_MAIN,
            CommonDataKinds.Phone.TYPE_WORK_MOBILE};
    public static final int[] EMAIL_TYPES = {
            CommonDataKinds.Email.TYPE_HOME, CommonDataKinds.Email.TYPE_WORK,
            CommonDataKinds.Email.TYPE_OTHER, CommonDataKinds.Email.TYPE_MOBILE};
    public static final int[] EVENT_TYPES = {
            CommonDataKinds.Event.TYPE_ANNIVERSARY, CommonDataKinds.Event.TYPE_OTHER,
            CommonDataKinds.Event.TYPE_BIRTHDAY};
    public static final int[] IM_PROTOCOLS = {
            CommonDataKinds.Im.PROTOCOL_AIM, CommonDataKinds.Im.PROTOCOL_MSN,
            CommonDataKinds.Im.PROTOCOL_YAHOO, CommonDataKinds.Im.PROTOCOL_SKYPE,
            CommonDataKinds.Im.PROTOCOL_QQ, CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK,
            CommonDataKinds.Im.PROTOCOL_ICQ, CommonDataKinds.Im.PROTOCOL_JABBER};

    /**
     * The phone type whose shown label is this one, else TYPE_CUSTOM.
     */
    public static int phoneLabel(Context context, String label) {
        Resources res = context.getResources();
        for (int type : PHONE_TYPES) {
            // Labels come from the context's resources, so matching depends on the device
            // language: the same word matches TYPE_MOBILE under one locale and falls to
            // TYPE_CUSTOM under another. A null label never matches and also gives TYPE_CUSTOM,
            // and the first matching type in array order wins.
            if (CommonDataKinds.Phone.getTypeLabel(res, type, null).toString().equals(label)) {
                return type;
            }
        }
        return CommonDataKinds.Phone.TYPE_CUSTOM;
    }

    public static int emailLabel(Context context, String label) {
        Resources res = context.getResources();
        for (int type : EMAIL_TYPES) {
            if (CommonDataKinds.Email.getTypeLabel(res, type, null).toString().equals(label)) {
                return type;
            }
        }
        return CommonDataKinds.Email.TYPE_CUSTOM;
    }

    /**
     * Websites have no shown type labels; every website keeps its own label.
     */
    public static int websiteLabel(Context context, String label) {
        return CommonDataKinds.Website.TYPE_CUSTOM;
    }

    public static int eventLabel(Context context, String label) {
        Resources res = context.getResources();
        for (int type : EVENT_TYPES) {
            if (CommonDataKinds.Event.getTypeLabel(res, type, null).toString().equals(label)) {
                return type;
            }
        }
        return CommonDataKinds.Event.TYPE_CUSTOM;
    }

    public static int imLabel(Context context, String protocol) {
        Resources res = context.getResources();
        for (int type : IM_PROTOCOLS) {
            if (CommonDataKinds.Im.getProtocolLabel(res, type, null).toString().equals(protocol)) {
                return type;
            }
        }
        return CommonDataKinds.Im.PROTOCOL_CUSTOM;
    }

    public static String getPhoneLabel(Context context, int type, String label) {
        // For TYPE_CUSTOM with a non-empty label the custom label is returned; for any other type
        // it is the type's own label.
        return CommonDataKinds.Phone.getTypeLabel(context.getResources(), type, label).toString();
    }

    public static String getEmailLabel(Context context, int type, String label) {
        return CommonDataKinds.Email.getTypeLabel(context.getResources(), type, label).toString();
    }

    public static String getWebsiteLabel(Context context, int type, String label) {
        // The type is ignored, and an empty label becomes null, so a website row without a label
        // ends up with a null label.
        return TextUtils.isEmpty(label) ? null : label;
    }

    /**
     * The shown name of an instant messenger protocol; the fallback when there is none.
     */
    public static String getLabel(Context context, int protocol, String fallback) {
        // Im.PROTOCOL_CUSTOM is -1, and getInt gives -1 for a missing or null column, so both
        // cases return the custom protocol name passed as fallback.
        if (protocol < 0) {
            return fallback;
        }
        return CommonDataKinds.Im.getProtocolLabel(context.getResources(), protocol, fallback).toString();
    }

    /**
     * Adds each data row to the card of its raw_contact_id; rows of cards not in the map are
     * skipped. The cursor is read from its start and left open.
     */
    public static void fillRawContacts(Cursor cursor, Context context, Map<String, Card> cards) {
        if (cursor == null) {
            return;
        }
        // Rewinding to before the first row makes the loop cover every row, whatever position the
        // cursor was left at.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            // Cards are keyed by raw_contact_id read as a string; a row whose id column is absent
            // is looked up under null.
            Card card = cards.get(getString(cursor, "raw_contact_id"));
            if (card == null) {
                continue;
            }
            String mimetype = getString(cursor, "mimetype");
            // Single-valued kinds overwrite card fields, so when one card has several name rows
            // the last one read wins; multi-valued kinds append instead, and rows of any other
            // mimetype match no branch and are ignored.
            if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
                // Columns not present read as null, overwriting any value already set.
                card.firstName = getString(cursor, "data2");
                card.lastName = getString(cursor, "data3");
                card.namePrefix = getString(cursor, "data4");
                card.middleName = getString(cursor, "data5");
                card.nameSuffix = getString(cursor, "data6");
            } else if (CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimetype)) {
                card.company = getString(cursor, "data1");
                card.jobTitle = getString(cursor, "data4");
                card.department = getString(cursor, "data5");
            } else if (CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimetype)) {
                card.note = getString(cursor, "data1");
            } else if (CommonDataKinds.Nickname.CONTENT_ITEM_TYPE.equals(mimetype)) {
                card.nickname = getString(cursor, "data1");
            } else if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
                // data2 is the type and data3 the custom label; a missing type reads as -1 and is
                // passed on as is.
                String label = getPhoneLabel(context, getInt(cursor, "data2"), getString(cursor, "data3"));
                card.phones = append(card.phones, new Card.CardLabeledValue(label, getString(cursor, "data1")));
            } else if (CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimetype)) {
                String label = getEmailLabel(context, getInt(cursor, "data2"), getString(cursor, "data3"));
                card.emails = append(card.emails, new Card.CardLabeledValue(label, getString(cursor, "data1")));
            } else if (CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimetype)) {
                String label = getWebsiteLabel(context, getInt(cursor, "data2"), getString(cursor, "data3"));
                card.websites = append(card.websites, new Card.CardLabeledValue(label, getString(cursor, "data1")));
            } else if (CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimetype)) {
                String label = CommonDataKinds.Event.getTypeLabel(context.getResources(),
                        getInt(cursor, "data2"), getString(cursor, "data3")).toString();
                // asList returns a growable copy, even for a null array, so a card's first event
                // starts a one-element array.
                List<Card.CardEvent> events = asList(card.events);
                events.add(new Card.CardEvent(label, getString(cursor, "data1")));
                card.events = events.toArray(new Card.CardEvent[0]);
            } else if (CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimetype)) {
                // data5 holds the protocol and data6 its custom name, which getLabel uses as the
                // fallback.
                String protocol = getLabel(context, getInt(cursor, "data5"), getString(cursor, "data6"));
                List<Card.CardIm> ims = asList(card.instantMessengers);
                ims.add(new Card.CardIm(getString(cursor, "data3"), protocol, getString(cursor, "data1")));
                card.instantMessengers = ims.toArray(new Card.CardIm[0]);
            } else if (CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimetype)) {
                List<Card.CardAddress> addresses = asList(card.addresses);
                // data3, data4 and data7 through data11 go in that order; data5 and data6 are not
                // read.
                addresses.add(new Card.CardAddress(getString(cursor, "data3"), getString(cursor, "data4"),
                        getString(cursor, "data7"), getString(cursor, "data8"), getString(cursor, "data9"),
                        getString(cursor, "data10"), getString(cursor, "data11")));
                card.addresses = addresses.toArray(new Card.CardAddress[0]);
            }
        }
    }

    /**
     * Copies to a list, adds one, and copies back, so each call allocates a new array one element
     * longer: null plus v gives [v], and [a] plus v gives [a, v].
     */
    public static Card.CardLabeledValue[] append(Card.CardLabeledValue[] values, Card.CardLabeledValue value) {
        List<Card.CardLabeledValue> list = asList(values);
        list.add(value);
        return list.toArray(new Card.CardLabeledValue[0]);
    }

    public static <T> List<T> asList(T[] values) {
        // A new ArrayList rather than Arrays.asList, because callers add to the result, and
        // Arrays.asList is fixed-size and rejects null input.
        List<T> list = new ArrayList<T>();
        if (values != null) {
            for (T value : values) {
                list.add(value);
            }
        }
        return list;
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 for an absent column, which reads as null instead of throwing.
        return index < 0 ? null : cursor.getString(index);
    }

    public static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // An absent column and an SQL NULL both read as -1, which the label helpers then receive
        // as the type or protocol.
        return index < 0 || cursor.isNull(index) ? -1 : cursor.getInt(index);
    }
}
