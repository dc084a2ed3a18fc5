/*
 * Turns decoded barcode data into readable, localized multi-line text. formatBarcodeOrNull is the
 * entry point. It calls formatBarcode, which picks a path by the barcode's value format and hands
 * off to the formatters for each kind of data. Those formatters build their text in a
 * StringBuilder through StringUtils2.appendAll and resolve label resources through getString. The
 * three static maps turn the type code on an email, phone or address into the string resource for
 * its label. Each array formatter calls the single-item formatter per element and ends each result
 * with a newline.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BarcodeTextFormatter {
    /**
     * The type code picks the label resource. Code 2 gives the home label, code 1 the work label,
     * and code 0 the resource named empty_string.
     */
    public static final Map<Integer, Integer> emailTypeLabels;
    /**
     * Covers five type codes, 0 to 4. For a phone whose type is not a key here, get returns null
     * and the intValue call throws NullPointerException.
     */
    public static final Map<Integer, Integer> phoneTypeLabels;
    /**
     * Codes 0, 1 and 2 map to the other, work and home labels. An address type outside these makes
     * formatAddress throw NullPointerException at intValue.
     */
    public static final Map<Integer, Integer> addressTypeLabels = new HashMap();

    static {
        addressTypeLabels.put(Integer.valueOf(2), Integer.valueOf(R.string.label_home));
        addressTypeLabels.put(Integer.valueOf(1), Integer.valueOf(R.string.label_work));
        addressTypeLabels.put(Integer.valueOf(0), Integer.valueOf(R.string.label_other));
        emailTypeLabels = new HashMap();
        emailTypeLabels.put(Integer.valueOf(2), Integer.valueOf(R.string.label_home));
        emailTypeLabels.put(Integer.valueOf(1), Integer.valueOf(R.string.label_work));
        emailTypeLabels.put(Integer.valueOf(0), Integer.valueOf(R.string.empty_string));
        phoneTypeLabels = new HashMap();
        phoneTypeLabels.put(Integer.valueOf(2), Integer.valueOf(R.string.label_home));
        phoneTypeLabels.put(Integer.valueOf(1), Integer.valueOf(R.string.label_work));
        phoneTypeLabels.put(Integer.valueOf(0), Integer.valueOf(R.string.label_other));
        phoneTypeLabels.put(Integer.valueOf(4), Integer.valueOf(R.string.label_mobile));
        phoneTypeLabels.put(Integer.valueOf(3), Integer.valueOf(R.string.label_work_fax));
    }

    public static String formatUrlBookmark(Context context, Barcode.UrlBookmark urlBookmark) {
        // Returns null when the bookmark is null or both its title and URL are empty per
        // StringUtils2.isEmpty. Otherwise the text has the shape "<website label> <title>: <url>".
        if (urlBookmark != null && (!StringUtils2.isEmpty(urlBookmark.title) || !StringUtils2.isEmpty(urlBookmark.url))) {
            StringBuilder sb = new StringBuilder();
            StringUtils2.appendAll(sb, getString(context, R.string.label_website));
            StringUtils2.appendAll(sb, " ", urlBookmark.title);
            StringUtils2.appendAll(sb, ":", " ", urlBookmark.url);
            return sb.toString();
        }
        return null;
    }

    public static String formatEmail(Context context, Barcode.Email email) {
        if (email == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The type label comes first, then a space. For type code 2 the email reads as the home
        // label, a space, then "<email label>: <address>".
        StringUtils2.appendAll(sb, getString(context, emailTypeLabels.get(Integer.valueOf(email.type)).intValue()), " ");
        StringUtils2.appendAll(sb, getString(context, R.string.label_email), ":", " ", email.address);
        return sb.toString();
    }

    public static String formatEmails(Context context, Barcode.Email[] emailArr) {
        if (emailArr == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Barcode.Email email : emailArr) {
            // Each formatted email is followed by a newline, so two emails give two lines with a
            // trailing newline.
            StringUtils2.appendAll(sb, formatEmail(context, email), "\n");
        }
        return sb.toString();
    }

    public static String formatEmailText(Context context, String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // A plain address string carries no type, so the label for type code 0 is used.
        StringUtils2.appendAll(sb, getString(context, emailTypeLabels.get(0).intValue()), " ");
        StringUtils2.appendAll(sb, getString(context, R.string.label_email), ":", " ", str);
        return sb.toString();
    }

    public static String formatPhone(Context context, Barcode.Phone phone) {
        if (phone == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The shape is type label, space, phone label, colon, space, number. Type 4, for example,
        // puts the mobile label in front.
        StringUtils2.appendAll(sb, getString(context, phoneTypeLabels.get(Integer.valueOf(phone.type)).intValue()), " ", getString(context, R.string.label_phone_number), ":", " ", phone.number);
        return sb.toString();
    }

    public static String formatPhones(Context context, Barcode.Phone[] phoneArr) {
        if (phoneArr == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Barcode.Phone phone : phoneArr) {
            StringUtils2.appendAll(sb, formatPhone(context, phone), "\n");
        }
        return sb.toString();
    }

    public static String formatPhoneText(Context context, String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Same shape as formatPhone. A raw number has no type, so the type-0 entry, the other
        // label, is used.
        StringUtils2.appendAll(sb, getString(context, phoneTypeLabels.get(0).intValue()), " ", getString(context, R.string.label_phone_number), ":", " ", str);
        return sb.toString();
    }

    public static String formatAddress(Context context, Barcode.Address address) {
        // Null is returned when there are no address lines, even if a type is set.
        if (address == null || address.addressLines == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        StringUtils2.appendAll(sb, getString(context, addressTypeLabels.get(Integer.valueOf(address.type)).intValue()), " ", getString(context, R.string.label_postal_address), ":", " ");
        // Each line is followed by a space, so the lines "1 Main St" and "Springfield" join as "1
        // Main St Springfield " with a trailing space and no newline.
        for (String str : address.addressLines) {
            StringUtils2.appendAll(sb, str, " ");
        }
        return sb.toString();
    }

    public static String formatAddresses(Context context, Barcode.Address[] addressArr) {
        if (addressArr == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Barcode.Address address : addressArr) {
            StringUtils2.appendAll(sb, formatAddress(context, address), "\n");
        }
        return sb.toString();
    }

    public static String formatPersonName(Context context, Barcode.PersonName personName) {
        if (personName == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The header line comes first. appendAll is then called for each of the five labelled
        // parts, whatever their value.
        sb.append(getString(context, R.string.qr_code_name_label));
        sb.append("\n");
        StringUtils2.appendAll(sb, getString(context, R.string.label_name_prefix), ":", " ", personName.prefix, "\n");
        StringUtils2.appendAll(sb, getString(context, R.string.label_given_name), ":", " ", personName.first, "\n");
        StringUtils2.appendAll(sb, getString(context, R.string.label_middle_name), ":", " ", personName.middle, "\n");
        StringUtils2.appendAll(sb, getString(context, R.string.label_family_name), ":", " ", personName.last, "\n");
        StringUtils2.appendAll(sb, getString(context, R.string.label_name_suffix), ":", " ", personName.suffix, "\n");
        // The formatted name is added only when all five parts are empty strings or null.
        if (StringUtils2.isEmpty(personName.prefix) && StringUtils2.isEmpty(personName.first) && StringUtils2.isEmpty(personName.middle) && StringUtils2.isEmpty(personName.last) && StringUtils2.isEmpty(personName.suffix)) {
            StringUtils2.appendAll(sb, getString(context, R.string.label_given_name), ":", " ", personName.formattedName, "\n");
        }
        return sb.toString();
    }

    public static String formatUrls(Context context, String[] strArr) {
        if (strArr == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String str : strArr) {
            // Every entry gets its own labelled line ending in a newline, so two URLs give two
            // website lines.
            StringUtils2.appendAll(sb, getString(context, R.string.label_website), ":", " ", str, "\n");
        }
        return sb.toString();
    }

    public static String formatWebsite(Context context, String str) {
        // Unlike formatUrls, a null or empty string yields null rather than a bare label.
        if (StringUtils2.isEmpty(str)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        StringUtils2.appendAll(sb, getString(context, R.string.label_website));
        StringUtils2.appendAll(sb, ":", " ", str);
        return sb.toString();
    }

    public static String formatContactInfo(Context context, Barcode.ContactInfo contactInfo) {
        if (contactInfo == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Output order: name block, organization, job title, an empty line, then the addresses,
        // emails, phones and URLs, each from its own array formatter.
        StringUtils2.appendAll(sb, formatPersonName(context, contactInfo.name), "\n");
        StringUtils2.appendAll(sb, getString(context, R.string.label_organization), ":", " ", contactInfo.organization, "\n");
        StringUtils2.appendAll(sb, getString(context, R.string.label_job_title), ":", " ", contactInfo.title, "\n", "\n");
        StringUtils2.appendAll(sb, formatAddresses(context, contactInfo.addresses));
        StringUtils2.appendAll(sb, formatEmails(context, contactInfo.emails));
        StringUtils2.appendAll(sb, formatPhones(context, contactInfo.phones));
        StringUtils2.appendAll(sb, formatUrls(context, contactInfo.urls));
        return sb.toString();
    }

    public static String formatBarcode(Context context, Barcode barcode) {
        StringBuilder sb = new StringBuilder();
        // Branches on the barcode's value format code
        int i = barcode.valueFormat;
        // Code 2 gives a labelled email from the display value, and codes 4 and 6 give a labelled
        // phone. Code 7 gives the display value followed by an empty line, and code 8 gives a
        // labelled website. Every other code reaches the innermost block.
        if (i != 2) {
            if (i != 4 && i != 6) {
                if (i != 7) {
                    if (i != 8) {
                        // Code 1 adds the full contact text and any parsed note. It then falls
                        // through to the email, phone and URL bookmark appends below, as every
                        // unmatched code does.
                        if (i == 1) {
                            StringUtils2.appendAll(sb, formatContactInfo(context, barcode.contactInfo));
                            StringUtils2.appendAll(sb, formatParsedValue(barcode));
                        }
                        // These three appends run for code 1 and for any code not matched above.
                        // Each formatter returns null when its field is null.
                        StringUtils2.appendAll(sb, formatEmail(context, barcode.email), "\n");
                        StringUtils2.appendAll(sb, formatPhone(context, barcode.phone), "\n");
                        StringUtils2.appendAll(sb, formatUrlBookmark(context, barcode.url), "\n");
                    } else {
                        StringUtils2.appendAll(sb, formatWebsite(context, barcode.displayValue), "\n");
                    }
                } else {
                    StringUtils2.appendAll(sb, barcode.displayValue, "\n", "\n");
                }
            } else {
                StringUtils2.appendAll(sb, formatPhoneText(context, barcode.displayValue), "\n");
            }
        } else {
            StringUtils2.appendAll(sb, formatEmailText(context, barcode.displayValue), "\n");
        }
        return sb.toString();
    }

    public static String formatParsedValue(Barcode barcode) {
        // A null or empty raw value returns null without trying any parser.
        String str = barcode.rawValue;
        if (str != null && !str.equals("")) {
            String str2 = barcode.rawValue;
            ArrayList<ContactParser> arrayList = new ArrayList<>();
            arrayList.add(new ContactInfoParser());
            arrayList.add(new MeCardParser());
            // Parsers are tried in list order, ContactInfoParser first. The first one whose
            // isMeCard accepts the raw value supplies the result through parseNote. If none
            // accepts it, the method returns null.
            for (ContactParser parser : arrayList) {
                if (parser.isMeCard(str2)) {
                    return parser.parseNote(str2);
                }
            }
        }
        return null;
    }

    public static String formatBarcodeOrNull(Context context, Barcode barcode) {
        if (barcode == null) {
            return null;
        }
        String formatBarcode = formatBarcode(context, barcode);
        // An empty formatted string becomes null, so callers need only one check for nothing to
        // show.
        if ("".equals(formatBarcode)) {
            return null;
        }
        return formatBarcode;
    }

    public static String getString(Context context, int i) {
        // The context must be non-null; the string resolves for its current configuration.
        return context.getString(i);
    }
}
