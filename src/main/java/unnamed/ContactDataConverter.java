/*
 * Moves contact data between cursor rows, Bundles and outgoing text. parseContactData walks a
 * cursor and picks an add* method for each row by mimetype. Each add* method builds a Bundle keyed
 * by the row's column names (mimetype, is_primary, data1 to data11) and tags text with a rect id
 * taken from a per-row map. The Bundles then feed toContentValues for storage, getRectSpans to
 * read the rect ids back, the get* helpers for labeled entries and address or name strings, and
 * the build*Text methods. buildSendText joins those build*Text results into an HTML body for email
 * or plain text for SMS. Every Bundle must carry a mimetype string, and the add* methods always
 * set one.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactDataConverter {
    /**
     * Maps each Bundle to a LabeledValue of type data2, label data3 and value data1. No mimetype
     * filtering happens here, so the list should hold only email Bundles, for example from
     * filterByMimeType.
     */
    public static List<LabeledValue> getEmailEntries(
            List<Bundle> data) {
        return toLabeledValues(data, "data2", "data3", "data1");
    }

    /**
     * Appends one organization Bundle per call, even when every text column is null, because
     * is_primary and data2 are always stored.
     */
    public static void addOrganization(Cursor dataCursor,
                                       Map<String, String> contactDataMap,
                                       List<Bundle> out) {
        Bundle organization = new Bundle();
        organization.putString("mimetype", "vnd.android.cursor.item/organization");
        putPrimaryFlag(organization, dataCursor, "is_primary");
        putIntColumn(organization, dataCursor, "data2");
        putAnnotatedString(organization, dataCursor, "data1", contactDataMap);
        putAnnotatedString(organization, dataCursor, "data4", contactDataMap);
        putAnnotatedString(organization, dataCursor, "data5", contactDataMap);
        out.add(organization);
    }

    /**
     * Phone Bundles hold the type in data2, the custom label in data3 and the number in data1,
     * which is the layout buildPhoneText and getPhoneEntries read back.
     */
    public static void addPhone(Cursor dataCursor,
                                Map<String, String> contactDataMap,
                                List<Bundle> out) {
        Bundle phone = new Bundle();
        phone.putString("mimetype", "vnd.android.cursor.item/phone_v2");
        putPrimaryFlag(phone, dataCursor, "is_primary");
        putIntColumn(phone, dataCursor, "data2");
        putAnnotatedString(phone, dataCursor, "data3", contactDataMap);
        putAnnotatedString(phone, dataCursor, "data1", contactDataMap);
        out.add(phone);
    }

    public static void addPostalAddress(Cursor dataCursor,
                                        Map<String, String> contactDataMap,
                                        List<Bundle> out) {
        Bundle address = new Bundle();
        address.putString("mimetype", "vnd.android.cursor.item/postal-address_v2");
        putPrimaryFlag(address, dataCursor, "is_primary");
        putIntColumn(address, dataCursor, "data2");
        putAnnotatedString(address, dataCursor, "data9", contactDataMap);
        putAnnotatedString(address, dataCursor, "data10", contactDataMap);
        putAnnotatedString(address, dataCursor, "data8", contactDataMap);
        putAnnotatedString(address, dataCursor, "data7", contactDataMap);
        putAnnotatedString(address, dataCursor, "data4", contactDataMap);
        putAnnotatedString(address, dataCursor, "data11", contactDataMap);
        // mimetype, is_primary and data2 are always put, so the size is at least 3, and a larger
        // size means some text column was non-null. A row with all six text columns null yields
        // exactly 3 keys and is dropped, unlike in the other add* methods.
        if (address.size() > 3) out.add(address);
    }

    /**
     * Uses the same column mapping as getEmailEntries and getWebsiteEntries; only the caller's
     * filtering decides which kind of entry results.
     */
    public static List<LabeledValue> getPhoneEntries(
            List<Bundle> data) {
        return toLabeledValues(data, "data2", "data3", "data1");
    }

    /**
     * Builds each section on its own, each already joined internally with the platform line
     * separator, then joins the sections with a delimiter picked by method. Email output wraps
     * sections in div tags and adds a footer linking the app; SMS uses the line separator and
     * passes a null footer. The name section is never empty, since buildNameText always ends in a
     * line separator.
     */
    public static String buildSendText(Context context,
                                       List<Bundle> data,
                                       SendMethod method) {

        final String names = buildNameText(data, method);
        final String organization = buildOrganizationText(data, method);
        final String phones = buildPhoneText(context, data, method);
        final String emails = buildEmailText(context, data, method);
        final String webSites = buildWebsiteText(context, data, method);
        final String postalAddress = buildPostalText(data, method);

        final String lineDelimiter;
        final String footer;
        // Only EMAIL and SMS are handled; any other SendMethod throws IllegalStateException, as in
        // every build method here.
        switch (method) {
            case EMAIL:
                lineDelimiter = "</br>";
                footer = String.format(
                        "<div>%s <a href=\"%s\">%s</a></div>",
                        context.getString(R.string.contact_created_in),
                        context.getString(R.string.url_buy_at_market_website_from_more),
                        context.getString(com.mitavik.mobile.rtr.R.string.app_name)
                );
                break;
            case SMS:
                lineDelimiter = System.getProperty("line.separator");
                footer = null;
                break;
            default:
                throw new IllegalStateException("Unknown SendMethod: " + method);
        }

        return DisplayNameBuilder.join(lineDelimiter,
                names, organization, phones, emails, webSites, postalAddress, footer);
    }


    /**
     * Website Bundles store the URL in data1, the custom label in data3 and the type in data2.
     */
    public static void addWebsite(Cursor dataCursor,
                                  Map<String, String> contactDataMap,
                                  List<Bundle> out) {
        Bundle website = new Bundle();
        website.putString("mimetype", "vnd.android.cursor.item/website");
        putPrimaryFlag(website, dataCursor, "is_primary");
        putAnnotatedString(website, dataCursor, "data1", contactDataMap);
        putAnnotatedString(website, dataCursor, "data3", contactDataMap);
        putIntColumn(website, dataCursor, "data2");
        out.add(website);
    }


    /**
     * Returns one short address for each Bundle whose getShortAddress result is non-empty, in
     * input order. getShortAddress runs twice per Bundle, once to test and once to add, and
     * Bundles of any mimetype are processed.
     */
    public static String[] getShortAddresses(
            List<Bundle> data) {

        List<String> addresses = new ArrayList<>();
        for (Bundle address : data) {
            if (TextUtils.isEmpty(getShortAddress(address))) continue;
            addresses.add(getShortAddress(address));
        }
        return addresses.toArray(new String[addresses.size()]);
    }

    /**
     * Converts a Bundle for storage, sizing the ContentValues to the key count. Text is trimmed
     * and stored as a String, so spans are dropped, and text that trims to nothing is stored as
     * null: " Acme " becomes "Acme" and "  " becomes null. Integers are copied and Booleans become
     * 1 or 0. Null entries are logged and skipped, and any other value type throws
     * IllegalArgumentException, so nothing is returned.
     */
    public static ContentValues toContentValues(Bundle data) {
        ContentValues values = new ContentValues(data.size());
        for (String key : data.keySet()) {
            Object object = data.get(key);
            if (object == null) {
                Logger3.logMessage("DataConverter", "null object in bundle");
            } else if (object instanceof CharSequence) {
                // Store <CharSequence> as <String>.
                String string = object.toString().trim();
                values.put(key, (string.length() > 0) ? string : null);
            } else if (object instanceof Integer) {
                values.put(key, (Integer) object);
            } else if (object instanceof Boolean) {
                values.put(key, (Boolean) object == Boolean.TRUE ? 1 : 0);
            } else {
                throw new IllegalArgumentException(
                        "Invalid value type: " + object.getClass().getSimpleName());
            }
        }
        return values;
    }

    public static List<LabeledValue> getWebsiteEntries(
            List<Bundle> data) {
        return toLabeledValues(data, "data2", "data3", "data1");
    }


    /**
     * Reads back the rect ids written by putAnnotatedString and putAnnotatedValue. For every
     * Spanned value it collects each Annotation whose key is Rect's class name, as a pair of
     * Bundle key and annotation value. Plain String and int entries such as mimetype are skipped.
     * A data1 value annotated with id 7 yields the pair (data1, 7).
     */
    public static List<Pair<String, String>> getRectSpans(Bundle data) {
        List<Pair<String, String>> spansPairList = new ArrayList<>();
        for (String key : data.keySet()) {
            Object object = data.get(key);
            if (object instanceof Spanned) {
                CharSequence charSequence = (CharSequence) object;
                Spanned spannable = (Spanned) object;
                int charSequenceLength = charSequence.length();
                for (Annotation annotation : spannable.getSpans(0, charSequenceLength, Annotation.class)) {
                    if (annotation.getKey().equals(Rect.class.getName())) {
                        spansPairList.add(new Pair<>(key, annotation.getValue()));
                    }
                }
            }
        }

        return spansPairList;
    }

    /**
     * Lists each phone Bundle as an optional label prefix plus the number from data1;
     * LabelResolver supplies the label from type data2 and custom label data3. With label Mobile
     * and number 555 the entry is "Mobile: 555", or just "555" when the resolver returns null.
     * Email mode wraps each entry in a div, and entries are joined with the line separator.
     */
    public static String buildPhoneText(Context context,
                                        List<Bundle> data,
                                        SendMethod method) {
        final List<String> phones = new ArrayList<>();

        for (Bundle datumBundle : data) {
            if (datumBundle.getString("mimetype").equals("vnd.android.cursor.item/phone_v2")) {

                final String phone = BundleStrings.getString(datumBundle, "data1");
                final String phoneLabel = LabelResolver.getPhoneLabel(
                        context,
                        datumBundle.getInt("data2"),
                        datumBundle.getString("data3")
                );

                String phoneInfo = (phoneLabel != null) ? phoneLabel + ": " : "";
                phoneInfo += phone;

                switch (method) {
                    case EMAIL:
                        phones.add(String.format("<div>%s</div>", phoneInfo));
                        break;
                    case SMS:
                        phones.add(phoneInfo);
                        break;
                    default:
                        throw new IllegalStateException("Unknown SendMethod: " + method);
                }
            }
        }
        return DisplayNameBuilder.join(System.getProperty("line.separator"), phones.toArray(new
                String[0]));
    }

    /**
     * Each organization Bundle becomes data1 and data4 joined by a space, wrapped in a div for
     * email. All entries are then joined with the line separator.
     */
    public static String buildOrganizationText(List<Bundle> data,
                                               SendMethod method) {
        final List<String> organizations = new ArrayList<>();

        for (Bundle datumBundle : data) {
            if (datumBundle.getString("mimetype").equals("vnd.android.cursor.item/organization")) {

                final String organizationInfo = DisplayNameBuilder.join(
                        " ",
                        BundleStrings.getString(datumBundle, "data1"),
                        BundleStrings.getString(datumBundle, "data4")
                );

                switch (method) {
                    case EMAIL:
                        organizations.add(String.format("<div>%s</div>", organizationInfo));
                        break;
                    case SMS:
                        organizations.add(organizationInfo);
                        break;
                    default:
                        throw new IllegalStateException("Unknown SendMethod: " + method);
                }
            }
        }
        return DisplayNameBuilder.join(System.getProperty("line.separator"), organizations
                .toArray(new String[0]));
    }

    /**
     * Lists website Bundles from data1. For SMS the entry is the resolved label plus ": " and the
     * URL. For email the label is not shown, and the div holds only a link whose href and text are
     * both the URL.
     */
    public static String buildWebsiteText(Context context,
                                          List<Bundle> data,
                                          SendMethod method) {
        final List<String> websites = new ArrayList<>();

        for (Bundle datumBundle : data) {
            if (datumBundle.getString("mimetype").equals("vnd.android.cursor.item/website")) {

                final String website = BundleStrings.getString(datumBundle, "data1");
                final String websiteLabel = LabelResolver.getWebsiteLabel(
                        context,
                        datumBundle.getInt("data2"),
                        datumBundle.getString("data3")
                );

                String websiteInfo = (websiteLabel != null) ? websiteLabel + ": " : "";
                switch (method) {
                    case EMAIL:
                        websites.add(String.format("<div>%s<a href=\"%s\">%s</a></div>", "", website, website));
                        break;
                    case SMS:
                        websites.add(websiteInfo + website);
                        break;
                    default:
                        throw new IllegalStateException("Unknown SendMethod: " + method);
                }
            }
        }
        return DisplayNameBuilder.join(System.getProperty("line.separator"), websites.toArray
                (new String[0]));
    }

    /**
     * Nickname Bundles carry only mimetype and data1, with no primary flag or type.
     */
    public static void addNickname(Cursor dataCursor,
                                   Map<String, String> contactDataMap,
                                   List<Bundle> out) {
        Bundle nickname = new Bundle();
        nickname.putString("mimetype", "vnd.android.cursor.item/nickname");
        putAnnotatedString(nickname, dataCursor, "data1", contactDataMap);
        out.add(nickname);
    }


    /**
     * Pairs data2 with data3 for each Bundle and skips Bundles where both are empty. Bundles of
     * any mimetype are read.
     */
    public static ArrayList<Pair<String, String>> getNamePairs(
            List<Bundle> data) {

        final ArrayList<Pair<String, String>> names = new ArrayList<>();
        for (Bundle name : data) {
            final Pair<String, String> namePair = getNamePair(name);
            if (TextUtils.isEmpty(namePair.first) && TextUtils.isEmpty(namePair.second)) {
                continue;
            }
            names.add(namePair);
        }

        return names;
    }


    /**
     * Delegates to getStringValues, so missing addresses appear as empty strings rather than being
     * skipped.
     */
    public static String[] getEmailAddresses(List<Bundle> data) {
        return getStringValues(data, "data1");
    }

    /**
     * Joins the first street line, data6, data7, the region line and data10 with ", ". When the
     * join yields null the result is an empty string, which getShortAddresses treats as no
     * address.
     */
    public static String getShortAddress(Bundle address) {
        String shortAddress = DisplayNameBuilder.join(
                ", ",
                getFirstAddressLine(address),
                BundleStrings.getString(address, "data6"),
                BundleStrings.getString(address, "data7"),
                getRegionLine(address),
                BundleStrings.getString(address, "data10")
        );
        return shortAddress == null ? "" : shortAddress;
    }


    /**
     * A null Bundle gives a pair of nulls, which getNamePairs then skips as empty.
     */
    public static Pair<String, String> getNamePair(Bundle name) {
        if (name == null) {
            return new Pair<>(null, null);
        }

        String firstName = BundleStrings.getString(name, "data2");
        String lastName = BundleStrings.getString(name, "data3");
        return new Pair<>(firstName, lastName);
    }

    public static String getRegionLine(Bundle address) {
        return DisplayNameBuilder.join(
                " ",
                BundleStrings.getString(address, "data8"),
                BundleStrings.getString(address, "data9")
        );
    }

    /**
     * Note Bundles carry only mimetype and data1; parseContactData adds them only when
     * saveInstantMessenger is true.
     */
    public static void addNote(Cursor dataCursor,
                               Map<String, String> contactDataMap,
                               List<Bundle> out) {
        Bundle note = new Bundle();
        note.putString("mimetype", "vnd.android.cursor.item/note");
        putAnnotatedString(note, dataCursor, "data1", contactDataMap);
        out.add(note);
    }

    /**
     * Falls back to data5 when data4 is null or empty.
     */
    public static final String getFirstAddressLine(Bundle address) {
        String firstStreetPart = BundleStrings.getString(address, "data4");
        return (TextUtils.isEmpty(firstStreetPart)) ?
                BundleStrings.getString(address, "data5") :
                firstStreetPart;
    }

    /**
     * Lists email Bundles with an optional resolved label prefix. Email mode puts the label text
     * before a mailto link whose href and text are both the address from data1. SMS mode gives the
     * label prefix plus the address. Entries are joined with the line separator.
     */
    public static String buildEmailText(Context context,
                                        List<Bundle> data,
                                        SendMethod method) {
        final List<String> emails = new ArrayList<>();

        for (Bundle datumBundle : data) {
            if (datumBundle.getString("mimetype").equals("vnd.android.cursor.item/email_v2")) {

                final String email = BundleStrings.getString(datumBundle, "data1");
                final String emailLabel = LabelResolver.getEmailLabel(
                        context,
                        datumBundle.getInt("data2"),
                        datumBundle.getString("data3")
                );

                String emailInfo = (emailLabel != null) ? emailLabel + ": " : "";
                switch (method) {
                    case EMAIL:
                        emails.add(String.format("<div>%s <a href=\"mailto:%s\">%s</a></div>", emailInfo, email, email));

                        break;
                    case SMS:
                        emails.add(emailInfo + email);
                        break;
                    default:
                        throw new IllegalStateException("Unknown SendMethod: " + method);
                }
            }
        }

        return DisplayNameBuilder.join(System.getProperty("line.separator"), emails.toArray
                (new String[0]));
    }


    /**
     * Uses only the first name Bundle in the list and returns at once: data2, data5 and data3
     * joined by spaces, plus a trailing line separator. For email this is wrapped in a div with
     * the separator inside the div. With no name Bundle the result is just the line separator, and
     * the method check is never reached.
     */
    public static String buildNameText(List<Bundle> data, SendMethod method) {

        for (Bundle datumBundle : data) {
            if (datumBundle.getString("mimetype").equals("vnd.android.cursor.item/name")) {
                String result = DisplayNameBuilder.join(
                        " ",
                        BundleStrings.getString(datumBundle, "data2"),
                        BundleStrings.getString(datumBundle, "data5"),
                        BundleStrings.getString(datumBundle, "data3")
                ) + System.getProperty("line.separator");

                switch (method) {
                    case EMAIL:
                        result = String.format("<div>%s</div>", result);
                        break;
                    case SMS:
                        // do nothing
                        break;
                    default:
                        throw new IllegalStateException("Unknown SendMethod: " + method);
                }
                return result;
            }
        }
        return System.getProperty("line.separator");
    }

    /**
     * Each postal Bundle contributes its short address even when that is empty, so an empty
     * address still adds an empty entry or an empty div.
     */
    public static String buildPostalText(List<Bundle> data, SendMethod method) {

        final List<String> addresses = new ArrayList<>();

        for (Bundle datumBundle : data) {
            if (datumBundle.getString("mimetype").equals("vnd.android.cursor.item/postal-address_v2")) {

                final String address = getShortAddress(datumBundle);

                switch (method) {
                    case EMAIL:
                        addresses.add(String.format("<div>%s</div>", address));
                        break;
                    case SMS:
                        addresses.add(address);
                        break;
                    default:
                        throw new IllegalStateException("Unknown SendMethod: " + method);
                }
            }
        }
        return DisplayNameBuilder.join(System.getProperty("line.separator"), addresses.toArray
                (new String[addresses.size()]));
    }

    /**
     * Stores five name columns; buildNameText and getNamePair read data2, data5 and data3 back.
     */
    public static void addStructuredName(Cursor dataCursor,
                                         Map<String, String> contactDataMap,
                                         List<Bundle> out) {
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        putPrimaryFlag(name, dataCursor, "is_primary");
        putAnnotatedString(name, dataCursor, "data2", contactDataMap);
        putAnnotatedString(name, dataCursor, "data5", contactDataMap);
        putAnnotatedString(name, dataCursor, "data3", contactDataMap);
        putAnnotatedString(name, dataCursor, "data4", contactDataMap);
        putAnnotatedString(name, dataCursor, "data6", contactDataMap);
        out.add(name);
    }

    /**
     * Reads the key as text from every Bundle and turns a missing or null value into an empty
     * string, so each input Bundle yields exactly one array entry in order.
     */
    public static String[] getStringValues(List<Bundle> data, String key) {
        List<String> values = new ArrayList<>();
        for (Bundle datum : data) {
            CharSequence value = (CharSequence) datum.getCharSequence(key);
            if (value == null) value = "";
            values.add(value.toString());
        }

        return values.toArray(new String[values.size()]);
    }

    /**
     * IM Bundles take their integer from data5 rather than data2 and carry no primary flag.
     */
    public static void addInstantMessage(Cursor dataCursor,
                                         Map<String, String> contactDataMap, List<Bundle> out) {
        Bundle im = new Bundle();
        im.putString("mimetype", "vnd.android.cursor.item/im");
        putIntColumn(im, dataCursor, "data5");
        putAnnotatedString(im, dataCursor, "data3", contactDataMap);
        putAnnotatedString(im, dataCursor, "data1", contactDataMap);
        out.add(im);
    }

    /**
     * Builds at most one Bundle per recognized row, in cursor order; a null cursor gives an empty
     * list. For each row it looks up that row's rect-id map by _id through
     * DatabaseManager.requireInstance(), one lookup per row, then dispatches on mimetype.
     * Nickname, note, event and IM rows are kept only when saveInstantMessenger is true. The
     * cursor is not closed here and is left on its last row.
     */
    public static ArrayList<Bundle> parseContactData(
            Cursor contactDataCursor, boolean saveInstantMessenger) throws ContactStorageException {
        ArrayList<Bundle> contactData = new ArrayList<>();

        if (contactDataCursor == null) return contactData;


        for (int i = 0; i < contactDataCursor.getCount(); i++) {
            contactDataCursor.moveToPosition(i);
            String id = contactDataCursor.getString(contactDataCursor.getColumnIndex("_id"));

            Map<String, String> contactDataMap =
                    DatabaseManager.requireInstance().getContactDataMap(id);

            String mimeType = contactDataCursor.getString(contactDataCursor.getColumnIndex("mimetype"));
            if (mimeType.equals("vnd.android.cursor.item/phone_v2")) {
                addPhone(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/email_v2")) {
                addEmail(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/website")) {
                addWebsite(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/postal-address_v2")) {
                addPostalAddress(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/name")) {
                addStructuredName(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/organization")) {
                addOrganization(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/nickname") && saveInstantMessenger) {
                addNickname(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/note") && saveInstantMessenger) {
                addNote(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/contact_event") && saveInstantMessenger) {
                addContactEvent(contactDataCursor, contactDataMap, contactData);
            } else if (mimeType.equals("vnd.android.cursor.item/im") && saveInstantMessenger) {
                addInstantMessage(contactDataCursor, contactDataMap, contactData);
            } else {
                // Unrecognized mimetypes are logged and the loop continues; nothing is thrown.
                Logger3.logError("DataConverter", "", new IllegalArgumentException("Unknow mimeType: " + mimeType));
            }
        }

        return contactData;
    }

    /**
     * Event Bundles read data1 directly and pass it to putAnnotatedValue, which has the same
     * effect as putAnnotatedString on that column.
     */
    public static void addContactEvent(Cursor dataCursor,
                                       Map<String, String> contactDataMap, List<Bundle> out) {
        Bundle event = new Bundle();
        event.putString("mimetype", "vnd.android.cursor.item/contact_event");
        putAnnotatedValue(event, dataCursor.getString(dataCursor.getColumnIndex("data1")), "data1", contactDataMap);
        putAnnotatedString(event, dataCursor, "data3", contactDataMap);
        putIntColumn(event, dataCursor, "data2");
        out.add(event);
    }

    /**
     * Returns a new list holding the same Bundle objects whose mimetype exactly equals the given
     * one, in input order.
     */
    public static final ArrayList<Bundle> filterByMimeType(List<Bundle> data, String mimeType) {
        ArrayList<Bundle> result = new ArrayList<>();
        for (Bundle datumBundle : data) {
            if (datumBundle.getString("mimetype").equals(mimeType)) {
                result.add(datumBundle);
            }
        }
        return result;
    }

    /**
     * Cursor.getInt returns a primitive, so the boxed value is never null and the column is always
     * put.
     */
    public static void putIntColumn(Bundle bundle, Cursor cursor, String columnName) {
        Integer value = cursor.getInt(cursor.getColumnIndex(columnName));
        if (value != null) {
            bundle.putInt(columnName, (int) value);
        }
    }

    /**
     * Builds entries in input order. A missing type reads as 0 through Bundle.getInt and a missing
     * label stays null. A missing value makes value.toString() throw NullPointerException, so
     * every Bundle must hold valueKey.
     */
    public static List<LabeledValue> toLabeledValues(List<Bundle> data, String typeKey,
                                                     String labelKey, String valueKey) {
        List<LabeledValue> entries = new ArrayList<>();
        for (Bundle datum : data) {
            Integer type = datum.getInt(typeKey);
            CharSequence label = datum.getCharSequence(labelKey);
            CharSequence value = datum.getCharSequence(valueKey);
            entries.add(new LabeledValue(type, (label != null) ? label.toString() : null,
                    value.toString()));
        }
        return entries;
    }

    /**
     * Email Bundles store the address in data1, the custom label in data3 and the type in data2.
     */
    public static void addEmail(Cursor dataCursor,
                                Map<String, String> contactDataMap,
                                List<Bundle> out) {
        Bundle email = new Bundle();
        email.putString("mimetype", "vnd.android.cursor.item/email_v2");
        putPrimaryFlag(email, dataCursor, "is_primary");
        putAnnotatedString(email, dataCursor, "data1", contactDataMap);
        putAnnotatedString(email, dataCursor, "data3", contactDataMap);
        putIntColumn(email, dataCursor, "data2");
        out.add(email);
    }

    /**
     * Stores any non-zero column value as true and zero as false. As in putIntColumn, the null
     * check never fails, so the flag is always put.
     */
    public static void putPrimaryFlag(Bundle bundle, Cursor cursor, String columnName) {
        Integer value = cursor.getInt(cursor.getColumnIndex(columnName));
        if (value != null) {
            bundle.putBoolean(columnName, 0 != value);
        }
    }

    /**
     * Copies a text column into the Bundle as a SpannableString; a null column is skipped, so its
     * key stays absent. If the map has a rect id under the same column name, an Annotation keyed
     * by Rect's class name with that id spans the whole text. For data1 = "Acme" and a map of
     * data1 to "7", the stored value is "Acme" with one annotation over 0 to 4, which getRectSpans
     * later reports as (data1, 7).
     */
    public static void putAnnotatedString(Bundle bundle, Cursor cursor, String columnName, Map<String, String> contactDataMap) {
        String value = cursor.getString(cursor.getColumnIndex(columnName));
        if (value != null) {
            SpannableString cs = new SpannableString(value);
            String rectId = contactDataMap.get(columnName);
            if (rectId != null) {
                Annotation annotation = new Annotation(Rect.class.getName(), rectId);
                cs.setSpan(annotation, 0, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            bundle.putCharSequence(columnName, cs);
        }
    }

    /**
     * Does the same tagging as putAnnotatedString, but the caller supplies the value; a null value
     * stores nothing.
     */
    public static void putAnnotatedValue(Bundle bundle, String value, String columnName, Map<String, String> contactDataMap) {
        if (value != null) {
            SpannableString cs = new SpannableString(value);
            String rectId = contactDataMap.get(columnName);
            if (rectId != null) {
                Annotation annotation = new Annotation(Rect.class.getName(), rectId);
                cs.setSpan(annotation, 0, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            bundle.putCharSequence(columnName, cs);
        }
    }

}
