/*
 * Builds one contact from vCard properties passed in one at a time through addProperty. Each call
 * reads the parameters for encoding, label and types. It then stores the value as a new data row
 * in bundles, in the shared organization row, or in plain fields such as notes, photo and the
 * X-BCR values. Structured values are split at unescaped semicolons, and each part is unescaped
 * before being paired with data keys. getBundles adds a name row from the formatted name when no N
 * property came, so it belongs after all properties are added.
 */
package unnamed;

import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One card read from vCard text: its contact fields as data rows (the card database's Bundles),
 * its images and the card holder's own fields.
 */
public class ResultEvent {

    /** A NOTE of the card. */
    public static final class NoteItem {
        public final String text;

        public NoteItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** The place where the card was scanned (GEO). */
    public static final class Location {
        public final double latitude;
        public final double longitude;

        public Location(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public final List<Bundle> bundles = new ArrayList<>();
    public final List<NoteItem> notes = new ArrayList<>();
    public Bundle nameData;
    public Bundle organizationData;
    public String formattedName;
    public byte[] photo;
    public byte[] thumbnail;
    public String date;
    public String groupTitle;
    public String name;
    public String blackValue;
    public Location location;

    /**
     * Property names are compared exactly, so they must arrive upper-case; names that match none
     * of the branches are ignored.
     */
    public void addProperty(String property, List<String> params, String value) {
        Set<String> types = new HashSet<>();
        String label = null;
        boolean base64 = false;
        for (String param : params) {
            String upper = param.toUpperCase(Locale.US);
            if (upper.startsWith("ENCODING=")) {
                // ENCODING=B and ENCODING=BASE64 both set base64, any other encoding such as
                // quoted-printable clears it, and a later ENCODING parameter wins.
                base64 = upper.endsWith("=B") || upper.endsWith("BASE64");
            } else if (upper.equals("BASE64")) {
                base64 = true;
            } else if (upper.startsWith("X-LABEL=")) {
                // The label is cut from the original parameter, so it keeps its case, unlike the
                // types.
                label = param.substring("X-LABEL=".length());
            } else if (upper.startsWith("TYPE=")) {
                // TYPE=WORK,VOICE adds WORK and VOICE, and a bare parameter such as HOME, as vCard
                // 2.1 writes it, is also taken as a type.
                for (String type : upper.substring(5).split(",")) {
                    types.add(type);
                }
            } else if (!upper.contains("=")) {
                types.add(upper);
            }
        }
        if (property.equals("N")) {
            // Each N property adds a new name row, and its parts come in vCard order: family,
            // given, middle, prefix, suffix.
            nameData = data(VCardComposer.NAME);
            put(nameData, split(value), "data3", "data2", "data5", "data4", "data6");
        } else if (property.equals("FN")) {
            formattedName = unescape(value);
        } else if (property.equals("ORG")) {
            // The first ORG part goes to data1 and the second to data5, in the same row that TITLE
            // fills.
            put(organization(), split(value), "data1", "data5");
        } else if (property.equals("TITLE")) {
            organization().putCharSequence("data4", unescape(value));
        } else if (property.equals("TEL")) {
            typed(VCardComposer.PHONE, VCardComposer.PHONE_TYPES, types, label).putCharSequence("data1", unescape(value));
        } else if (property.equals("EMAIL")) {
            typed(VCardComposer.EMAIL, VCardComposer.EMAIL_TYPES, types, label).putCharSequence("data1", unescape(value));
        } else if (property.equals("URL")) {
            typed(VCardComposer.WEBSITE, VCardComposer.WEBSITE_TYPES, types, label).putCharSequence("data1", unescape(value));
        } else if (property.equals("ADR")) {
            List<String> parts = split(value);
            // The first two ADR parts are dropped: ;;Main St;Town;;123;Land gives data4=Main St,
            // data7=Town, data9=123 and data10=Land, with the empty part skipped.
            put(typed(VCardComposer.POSTAL, VCardComposer.POSTAL_TYPES, types, label),
                    parts.subList(Math.min(2, parts.size()), parts.size()), "data4", "data7", "data8", "data9", "data10", "data11");
        } else if (property.equals("NICKNAME")) {
            data(VCardComposer.NICKNAME).putCharSequence("data1", unescape(value));
        } else if (property.equals("NOTE")) {
            String text = unescape(value);
            notes.add(new NoteItem(text));
            data(VCardComposer.NOTE).putCharSequence("data1", text);
        } else if (property.equals("PHOTO") && base64) {
            // PHOTO values not marked Base64, such as URIs, are ignored; malformed Base64 makes
            // decode throw an IllegalArgumentException that reaches the caller.
            photo = Base64.decode(value, Base64.DEFAULT);
        } else if (property.equals("X-BCR-THUMBNAIL") && base64) {
            thumbnail = Base64.decode(value, Base64.DEFAULT);
        } else if (property.equals("X-BCR-GROUP")) {
            groupTitle = unescape(value);
        } else if (property.equals("X-BCR-TIME")) {
            date = unescape(value);
        } else if (property.equals("X-BCR-SALESFORCE")) {
            blackValue = unescape(value);
        } else if (property.equals("X-BCR-PLACE")) {
            name = unescape(value);
        } else if (property.equals("GEO")) {
            // Takes geo:lat,lon and lat;lon alike: geo:48.2,16.4 and 48.2;16.4 both give latitude
            // 48.2 and longitude 16.4.
            String[] point = value.replaceFirst("(?i)^geo:", "").split("[;,]");
            try {
                location = new Location(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()));
            } catch (RuntimeException e) {
                Logger3.warning("ResultEvent", "GEO is not a point: " + value);
            }
        }
    }

    public final Bundle data(String mimeType) {
        Bundle data = new Bundle();
        // Every row carries its MIME type under mimetype and joins bundles at once, so a row that
        // gets no values is still kept.
        data.putString("mimetype", mimeType);
        bundles.add(data);
        return data;
    }

    public final Bundle organization() {
        // Created on first use, so ORG and TITLE fill one row in whichever order they come.
        if (organizationData == null) {
            organizationData = data(VCardComposer.ORGANIZATION);
        }
        return organizationData;
    }

    /** The row's type is the one whose TYPE values are those of the property; a label makes it custom. */
    public final Bundle typed(String mimeType, String[] typeNames, Set<String> types, String label) {
        Bundle data = data(mimeType);
        // Without a match the last entry of typeNames gives the type, and the loop never matches
        // index 0.
        int type = typeNames.length - 1;
        for (int i = 1; i < typeNames.length; i++) {
            Set<String> names = new HashSet<>();
            for (String name : typeNames[i].split(",")) {
                names.add(name);
            }
            // The sets must be equal, so TYPE=WORK,VOICE matches an entry WORK,VOICE or VOICE,WORK
            // but not WORK alone.
            if (names.equals(types)) {
                type = i;
                break;
            }
        }
        if (label != null) {
            // A label overrides any matched type and is stored in data3.
            type = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM;
            data.putCharSequence("data3", label);
        }
        data.putInt("data2", type);
        return data;
    }

    public static void put(Bundle data, List<String> values, String... keys) {
        // Stops at the shorter of keys and values, so extra parts are dropped, and an empty part
        // leaves its key unset.
        for (int i = 0; i < keys.length && i < values.size(); i++) {
            if (values.get(i).length() > 0) {
                data.putCharSequence(keys[i], values.get(i));
            }
        }
    }

    /** The parts of a structured value, split at the semicolons that are not escaped. */
    public static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                // An escaped character is kept with its backslash so \; does not split, and
                // unescape removes it later: Doe\;Jr;John gives Doe;Jr and John.
                part.append(c).append(value.charAt(++i));
            } else if (c == ';') {
                parts.add(unescape(part.toString()));
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        // The last part is always added, so an empty value gives one empty part and a trailing
        // semicolon gives an empty last part.
        parts.add(unescape(part.toString()));
        return parts;
    }

    public static String unescape(String value) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                char next = value.charAt(++i);
                // \n and \N become a newline, any other escaped character is kept as it is (\,
                // gives a comma), and a lone trailing backslash stays.
                result.append(next == 'n' || next == 'N' ? '\n' : next);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    public List<Bundle> getBundles() {
        // The fallback name row is added once only, since nameData is set right after; the
        // formatted name goes into data2.
        if (nameData == null && formattedName != null && formattedName.length() > 0) {
            nameData = data(VCardComposer.NAME);
            nameData.putCharSequence("data2", formattedName);
        }
        return bundles;
    }

    public List<NoteItem> getNotes() {
        return notes;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public String getDate() {
        return date;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getName() {
        return name;
    }

    public String getBlackValue() {
        return blackValue;
    }

    public Location getLocation() {
        return location;
    }
}
