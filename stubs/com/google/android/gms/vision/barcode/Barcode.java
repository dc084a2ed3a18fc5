/*
 * Stand-in for Play services' vision Barcode (not served for a JVM): the fields the app reads,
 * filled from the code that ZXing decoded (ZXing's own result parsers split contacts, e-mails,
 * phones and links).
 */
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;

public class Barcode {
    public static final int QR_CODE = 256;

    public static final int CONTACT_INFO = 1;
    public static final int EMAIL = 2;
    public static final int ISBN = 3;
    public static final int PHONE = 4;
    public static final int PRODUCT = 5;
    public static final int SMS = 6;
    public static final int TEXT = 7;
    public static final int URL = 8;
    public static final int WIFI = 9;
    public static final int GEO = 10;
    public static final int CALENDAR_EVENT = 11;

    public String rawValue;
    public String displayValue;
    public int valueFormat;
    public ContactInfo contactInfo;
    public Email email;
    public Phone phone;
    public UrlBookmark url;
    private final Rect boundingBox;

    Barcode(Result result) {
        rawValue = result.getText();
        ParsedResult parsed = ResultParser.parseResult(result);
        displayValue = parsed.getDisplayResult();
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                valueFormat = CONTACT_INFO;
                contactInfo = new ContactInfo((AddressBookParsedResult) parsed);
                break;
            case EMAIL_ADDRESS:
                valueFormat = EMAIL;
                String[] tos = ((EmailAddressParsedResult) parsed).getTos();
                displayValue = tos != null && tos.length > 0 ? tos[0] : displayValue;
                email = new Email(0, displayValue);
                break;
            case TEL:
                valueFormat = PHONE;
                displayValue = ((TelParsedResult) parsed).getNumber();
                phone = new Phone(0, displayValue);
                break;
            case SMS:
                valueFormat = SMS;
                String[] numbers = ((SMSParsedResult) parsed).getNumbers();
                displayValue = numbers != null && numbers.length > 0 ? numbers[0] : displayValue;
                // Only displayValue takes the first number; Play services' Barcode also fills an
                // Sms field with the number and the message.
                break;
            case URI:
                valueFormat = URL;
                URIParsedResult uri = (URIParsedResult) parsed;
                displayValue = uri.getURI();
                url = new UrlBookmark(uri.getTitle(), uri.getURI());
                break;
            case ISBN:
                valueFormat = ISBN;
                break;
            case PRODUCT:
                valueFormat = PRODUCT;
                break;
            // Only the format is set for Wi-Fi, geo and calendar codes; Play services also fills
            // its wifi, geoPoint and calendarEvent fields.
            case WIFI:
                valueFormat = WIFI;
                break;
            case GEO:
                valueFormat = GEO;
                break;
            case CALENDAR:
                valueFormat = CALENDAR_EVENT;
                break;
            default:
                valueFormat = TEXT;
                displayValue = rawValue;
                break;
        }
        boundingBox = bounds(result.getResultPoints());
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    private static Rect bounds(ResultPoint[] points) {
        Rect rect = new Rect();
        if (points == null || points.length == 0) {
            return rect;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        rect.set((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
        return rect;
    }

    /** 0 unknown, 1 work, 2 home, 3 fax, 4 mobile, from vCard-style type words. */
    static int type(String[] types, int index, boolean phone) {
        String type = types != null && index < types.length && types[index] != null ? types[index].toUpperCase() : "";
        if (phone && type.contains("FAX")) return 3;
        if (phone && (type.contains("CELL") || type.contains("MOBILE"))) return 4;
        if (type.contains("WORK")) return 1;
        if (type.contains("HOME")) return 2;
        return 0;
    }

    public static class Email {
        public int type;
        public String address;

        public Email(int type, String address) {
            this.type = type;
            this.address = address;
        }
    }

    public static class Phone {
        public int type;
        public String number;

        public Phone(int type, String number) {
            this.type = type;
            this.number = number;
        }
    }

    public static class UrlBookmark {
        public String title;
        public String url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    public static class Address {
        public int type;
        public String[] addressLines;

        public Address(int type, String[] addressLines) {
            this.type = type;
            this.addressLines = addressLines;
        }
    }

    public static class PersonName {
        public String formattedName;
        public String prefix = "";
        public String first = "";
        public String middle = "";
        public String last = "";
        public String suffix = "";

        public PersonName(String formattedName) {
            this.formattedName = formattedName;
        }
    }

    public static class ContactInfo {
        public PersonName name;
        public String organization;
        public String title;
        public Phone[] phones;
        public Email[] emails;
        public String[] urls;
        public Address[] addresses;

        ContactInfo(AddressBookParsedResult card) {
            String[] names = card.getNames();
            // Only formattedName is filled, from the first name; prefix, first, middle, last and
            // suffix stay empty, where Play services fills them from the card's structured name.
            name = new PersonName(names != null && names.length > 0 ? names[0] : "");
            organization = card.getOrg();
            title = card.getTitle();
            String[] numbers = orEmpty(card.getPhoneNumbers());
            phones = new Phone[numbers.length];
            for (int i = 0; i < numbers.length; i++) {
                phones[i] = new Phone(type(card.getPhoneTypes(), i, true), numbers[i]);
            }
            String[] mails = orEmpty(card.getEmails());
            emails = new Email[mails.length];
            for (int i = 0; i < mails.length; i++) {
                emails[i] = new Email(type(card.getEmailTypes(), i, false), mails[i]);
            }
            urls = orEmpty(card.getURLs());
            String[] lines = orEmpty(card.getAddresses());
            addresses = new Address[lines.length];
            for (int i = 0; i < lines.length; i++) {
                addresses[i] = new Address(type(card.getAddressTypes(), i, false), lines[i].split("\n"));
            }
        }

        private static String[] orEmpty(String[] values) {
            return values != null ? values : new String[0];
        }
    }
}
