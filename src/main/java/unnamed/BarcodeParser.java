/*
 * Converts one Google Vision Barcode into a ContactInfo. The contact-card fields are copied first,
 * then the code's top-level e-mail, phone and URL are appended, so a code carrying both gets both.
 * The bounding box is set on every result, even when no contact field is found, so a plain-text
 * code still yields a ContactInfo with bounds only.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Turns a decoded QR code into contact data: the structured contact when the code holds one, and
 * its single e-mail, phone or link otherwise, with the code's bounds in the image.
 */
public final class BarcodeParser {

    private BarcodeParser() {
    }

    /**
     * Returns null for a null barcode.
     */
    public static ContactInfo parse(Context context, Barcode barcode) {
        if (barcode == null) {
            return null;
        }
        // A fresh result per call; nothing is shared between parses.
        ContactInfo info = new ContactInfo();
        info.setBounds(barcode.getBoundingBox());
        Barcode.ContactInfo card = barcode.contactInfo;
        // A code without a contact card skips straight to the top-level fields.
        if (card != null) {
            if (card.name != null) {
                info.setName(toName(card.name));
            }
            // Either organization or title is enough; the missing one is passed as null.
            if (card.organization != null || card.title != null) {
                info.setOrganization(new ContactInfo.Organization(card.organization, card.title));
            }
            if (card.phones != null) {
                // Every phone, e-mail and URL of the card is kept, in the card's order, duplicates
                // included.
                for (Barcode.Phone phone : card.phones) {
                    info.addPhone(toPhone(phone));
                }
            }
            if (card.emails != null) {
                for (Barcode.Email email : card.emails) {
                    info.addEmail(toEmail(email));
                }
            }
            if (card.urls != null) {
                for (String url : card.urls) {
                    info.addWebsite(new ContactInfo.Website(url));
                }
            }
        }
        if (barcode.email != null) {
            info.addEmail(toEmail(barcode.email));
        }
        if (barcode.phone != null) {
            info.addPhone(toPhone(barcode.phone));
        }
        // A URL bookmark with no address is skipped rather than added as an empty website.
        if (barcode.url != null && barcode.url.url != null) {
            info.addWebsite(new ContactInfo.Website(barcode.url.url));
        }
        return info;
    }

    private static ContactInfo.StructuredName toName(Barcode.PersonName personName) {
        ContactInfo.StructuredName name = new ContactInfo.StructuredName();
        // Each part is copied as given, null or empty parts included.
        name.setPrefix(personName.prefix);
        name.setGivenName(personName.first);
        name.setMiddleName(personName.middle);
        name.setFamilyName(personName.last);
        name.setSuffix(personName.suffix);
        // A code that gives only the whole name keeps it as the given name.
        if (StringUtils2.isEmpty(personName.first) && StringUtils2.isEmpty(personName.last)
                && !StringUtils2.isEmpty(personName.formattedName)) {
            name.setGivenName(personName.formattedName);
        }
        return name;
    }

    private static ContactInfo.PhoneNumber toPhone(Barcode.Phone phone) {
        ContactInfo.PhoneNumber.PhoneType type;
        // Type codes as in BarcodeTextFormatter: 1 work, 2 home, 3 fax, 4 mobile, others unknown.
        switch (phone.type) {
            case 1: type = ContactInfo.PhoneNumber.PhoneType.WORK; break;
            case 2: type = ContactInfo.PhoneNumber.PhoneType.HOME; break;
            case 3: type = ContactInfo.PhoneNumber.PhoneType.FAX; break;
            case 4: type = ContactInfo.PhoneNumber.PhoneType.MOBILE; break;
            // Any other code, such as 0, becomes OTHER.
            default: type = ContactInfo.PhoneNumber.PhoneType.OTHER; break;
        }
        // The number is kept as given, without formatting.
        return new ContactInfo.PhoneNumber(type, phone.number);
    }

    private static ContactInfo.Email toEmail(Barcode.Email email) {
        // 1 is work, 2 is home, and any other code is other; for example, type 0 gives OTHER.
        ContactInfo.Email.EmailType type = email.type == 1 ? ContactInfo.Email.EmailType.WORK
                : email.type == 2 ? ContactInfo.Email.EmailType.HOME : ContactInfo.Email.EmailType.OTHER;
        return new ContactInfo.Email(type, email.address);
    }
}
