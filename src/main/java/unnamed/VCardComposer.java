/*
 * Serializes contact data as vCard 3.0 text on a writer the caller owns. writeCard emits one
 * BEGIN/END block and calls writeData for each data row, which picks a property by the row's
 * mimetype; writeBcrExtension is called on its own for the file's trailing CATEGORY and LOCATION
 * blocks. Every line goes through writeLine, and field text through escape, so separators inside
 * values cannot split parts. Both public writers flush but never close the writer.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;

/**
 * Writes cards as vCard 3.0 text: the contact fields of the card's data rows, its images and the
 * card holder's own fields (X-BCR-...); then, once per file, the groups and places as CATEGORY and
 * LOCATION blocks that VCardHelper reads back.
 */
public class VCardComposer {

    public static final String NAME = "vnd.android.cursor.item/name";
    public static final String ORGANIZATION = "vnd.android.cursor.item/organization";
    public static final String PHONE = "vnd.android.cursor.item/phone_v2";
    public static final String EMAIL = "vnd.android.cursor.item/email_v2";
    public static final String WEBSITE = "vnd.android.cursor.item/website";
    public static final String POSTAL = "vnd.android.cursor.item/postal-address_v2";
    public static final String NICKNAME = "vnd.android.cursor.item/nickname";
    public static final String NOTE = "vnd.android.cursor.item/note";

    /** The TYPE parameter of each data kind, by the row's type number (data2). */
    public static final String[] PHONE_TYPES = {"", "HOME", "CELL", "WORK", "WORK,FAX", "HOME,FAX", "PAGER", "OTHER"};
    public static final String[] EMAIL_TYPES = {"", "HOME", "WORK", "OTHER", "CELL"};
    public static final String[] POSTAL_TYPES = {"", "HOME", "WORK", "OTHER"};
    public static final String[] WEBSITE_TYPES = {"", "HOMEPAGE", "BLOG", "PROFILE", "HOME", "WORK", "FTP", "OTHER"};

    public final Writer writer;
    public final int vcardType;

    public VCardComposer(Writer writer, int vcardType) {
        this.writer = writer;
        this.vcardType = vcardType;
    }

    public void writeCard(List<Bundle> bundles, byte[] photo, byte[] thumbnail, String groupTitle, String time,
                          double latitude, double longitude, byte[] salesForceData, String placeName) throws IOException {
        writeLine("BEGIN", "VCARD");
        writeLine("VERSION", "3.0");
        for (Bundle bundle : bundles) {
            writeData(bundle);
        }
        if (photo != null) {
            // NO_WRAP keeps the Base64 on one line, since writeLine never folds.
            writeLine("PHOTO;ENCODING=b;TYPE=JPEG", Base64.encodeToString(photo, Base64.NO_WRAP));
        }
        if (thumbnail != null) {
            writeLine("X-BCR-THUMBNAIL;ENCODING=b;TYPE=JPEG", Base64.encodeToString(thumbnail, Base64.NO_WRAP));
        }
        if (groupTitle != null) {
            writeLine("X-BCR-GROUP", escape(groupTitle));
        }
        if (time != null) {
            writeLine("X-BCR-TIME", escape(time));
        }
        // Always written whatever the coordinates, in Java's double text, e.g. 52.5 and 13.4 give
        // "52.5;13.4".
        writeLine("GEO", latitude + ";" + longitude);
        if (salesForceData != null) {
            // The bytes are read as UTF-8, then escaped like any other text.
            writeLine("X-BCR-SALESFORCE", escape(new String(salesForceData, "UTF-8")));
        }
        if (placeName != null) {
            writeLine("X-BCR-PLACE", escape(placeName));
        }
        writeLine("END", "VCARD");
        writer.flush();
    }

    public void writeData(Bundle data) throws IOException {
        // A missing mimetype, or one matching none of the constants, writes nothing.
        String mimeType = data.getString("mimetype");
        if (NAME.equals(mimeType)) {
            // The five N parts come from data3, data2, data5, data4 and data6 in that order; FN
            // joins data2 and data3 with a space and trim drops it when one is empty, e.g. "Ann"
            // and "" give "Ann".
            writeLine("N", join(data, "data3", "data2", "data5", "data4", "data6"));
            String given = text(data, "data2");
            String family = text(data, "data3");
            writeLine("FN", escape((given + " " + family).trim()));
        } else if (ORGANIZATION.equals(mimeType)) {
            writeLine("ORG", join(data, "data1", "data5"));
            // Written only when data4 is present; an empty string still gives an empty TITLE.
            if (data.get("data4") != null) {
                writeLine("TITLE", escape(text(data, "data4")));
            }
        } else if (PHONE.equals(mimeType)) {
            writeLine(typed("TEL", PHONE_TYPES, data), escape(text(data, "data1")));
        } else if (EMAIL.equals(mimeType)) {
            writeLine(typed("EMAIL", EMAIL_TYPES, data), escape(text(data, "data1")));
        } else if (WEBSITE.equals(mimeType)) {
            writeLine(typed("URL", WEBSITE_TYPES, data), escape(text(data, "data1")));
        } else if (POSTAL.equals(mimeType)) {
            // Two empty parts lead, then the six columns, each escaped and ;-separated.
            writeLine(typed("ADR", POSTAL_TYPES, data), ";;" + join(data, "data4", "data7", "data8", "data9", "data10", "data11"));
        } else if (NICKNAME.equals(mimeType)) {
            writeLine("NICKNAME", escape(text(data, "data1")));
        } else if (NOTE.equals(mimeType)) {
            writeLine("NOTE", escape(text(data, "data1")));
        }
    }

    /** The groups (index to name) and the places, for the whole file. */
    public void writeBcrExtension(Map<String, String> groups, List<ContentValues> locations) throws IOException {
        for (Map.Entry<String, String> group : groups.entrySet()) {
            writeLine("BEGIN", "CATEGORY");
            writeLine("INDEX", group.getKey());
            // Key and name go out unescaped.
            writeLine("NAME", group.getValue());
            writeLine("END", "CATEGORY");
        }
        for (ContentValues location : locations) {
            writeLine("BEGIN", "LOCATION");
            for (String key : location.keySet()) {
                Object value = location.get(key);
                if (value != null) {
                    // Each key becomes the property name; null values are skipped and the rest are
                    // written unescaped.
                    writeLine(key, String.valueOf(value));
                }
            }
            writeLine("END", "LOCATION");
        }
        writer.flush();
    }

    public final String typed(String name, String[] types, Bundle data) {
        int type = data.getInt("data2");
        // data2 picks the TYPE; 0 or out of range omits it, e.g. a phone row of type 4 gives
        // "TEL;TYPE=WORK,FAX".
        String result = type > 0 && type < types.length ? name + ";TYPE=" + types[type] : name;
        String label = text(data, "data3");
        // ';' and ':' become spaces in the label because VCardReader splits the name part at ';'
        // and the line at the first ':'.
        return label.length() == 0 ? result : result + ";X-LABEL=" + label.replace(';', ' ').replace(':', ' ');
    }

    public final void writeLine(String name, String value) throws IOException {
        writer.write(name);
        writer.write(':');
        writer.write(value);
        // CRLF ends every line, as vCard requires.
        writer.write("\r\n");
    }

    public static String text(Bundle data, String key) {
        CharSequence value = data.getCharSequence(key);
        // A missing key yields "", so callers never see null.
        return value == null ? "" : value.toString();
    }

    public static String join(Bundle data, String... keys) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            // n keys give n - 1 semicolons, so empty parts keep their place.
            if (i > 0) {
                result.append(';');
            }
            result.append(escape(text(data, keys[i])));
        }
        return result.toString();
    }

    public static String escape(String value) {
        // Backslashes are doubled first, or those added for ';' and ',' would be doubled too;
        // "\r\n" goes before "\n" so a CRLF becomes one \n. E.g. "a;b" becomes "a\;b".
        return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
                .replace("\r\n", "\\n").replace("\n", "\\n");
    }
}
