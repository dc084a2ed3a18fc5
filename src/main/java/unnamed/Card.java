/*
 * Carries one card between screens and to the cloud. Gson maps the annotated fields to their JSON
 * keys, and the Parcel constructor and writeToParcel copy every field, the transient ones
 * included, in one fixed order. Each nested array is written as a count, -1 for a null array,
 * followed by its entries, and its read method takes that count back first. The reader and the
 * writer must list the same fields in the same order with the same types; a field added to only
 * one of them shifts every later read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A card as the cloud sync and the exports see it: the contacts row and its data rows in one
 * object. The id is the local row id; cardId is the card's id in the cloud.
 */
public class Card implements Parcelable {
    /**
     * Android looks up this public static field by name when it rebuilds a Card from a Parcel; a
     * Parcelable class without it cannot be unparceled.
     */
    public static final Parcelable.Creator<Card> CREATOR = new CardParcelCreator();

    /**
     * The sync state of a card row (column status): changes are uploaded until the row is ACTUAL.
     */
    public enum CardStatus {
        ACTUAL,
        CHANGED_ALL,
        CHANGED_BODY,
        ALTERED_IMAGE
    }

    /**
     * Marked transient, so Gson leaves it out of the JSON in both directions, while the Parcel
     * still carries it, first of all fields.
     */
    public transient String id;
    @SerializedName("CardId")
    public String cardId;
    @SerializedName("FirstName")
    public String firstName;
    @SerializedName("MiddleName")
    public String middleName;
    @SerializedName("LastName")
    public String lastName;
    @SerializedName("NamePrefix")
    public String namePrefix;
    @SerializedName("NameSuffix")
    public String nameSuffix;
    @SerializedName("Nickname")
    public String nickname;
    @SerializedName("FirstNamePhonetic")
    public String firstNamePhonetic;
    @SerializedName("MiddleNamePhonetic")
    public String middleNamePhonetic;
    @SerializedName("LastNamePhonetic")
    public String lastNamePhonetic;
    @SerializedName("Company")
    public String company;
    @SerializedName("JobTitle")
    public String jobTitle;
    @SerializedName("Department")
    public String department;
    @SerializedName("Note")
    public String note;
    @SerializedName("Birthday")
    public String birthday;
    /**
     * Holds the value of the JSON key CreationDate, kept as the string it arrives as.
     */
    @SerializedName("CreationDate")
    public String time;
    @SerializedName("IsDelete")
    public boolean isDeleted;
    @SerializedName("IsExportedToSalesForce")
    public boolean exportedToSalesForce;
    @SerializedName("SalesForceData")
    public String salesForceData;
    @SerializedName("GeoGroup")
    public String geoGroup;
    /**
     * Primitive doubles: a card with no coordinates reads 0.0, not null.
     */
    @SerializedName("GeoLatitudeNumber")
    public double latitude;
    @SerializedName("GeoLongitudeNumber")
    public double longitude;
    @SerializedName("PlaceName")
    public String placeName;
    /**
     * Transient like id, so JSON carries the group only by its title, while the Parcel carries
     * both.
     */
    public transient int groupId;
    @SerializedName("GroupTitle")
    public String groupTitle;
    /**
     * Primitive int, so a SaveType missing from the JSON leaves it at 0.
     */
    @SerializedName("SaveType")
    public int saveType;
    /**
     * Each array may be null or empty; the Parcel keeps the two cases apart with a count of -1 for
     * null.
     */
    @SerializedName("Phones")
    public CardLabeledValue[] phones;
    @SerializedName("Emails")
    public CardLabeledValue[] emails;
    @SerializedName("Websites")
    public CardLabeledValue[] websites;
    @SerializedName("InstantMessengers")
    public CardIm[] instantMessengers;
    @SerializedName("Events")
    public CardEvent[] events;
    @SerializedName("Relations")
    public CardRelation[] relations;
    @SerializedName("Addresses")
    public CardAddress[] addresses;

    /**
     * Starts with every reference field null and every number 0 until it is set.
     */
    public Card() {
    }

    /**
     * Reads field for field in the order writeToParcel writes them; any change to one list must be
     * made to the other.
     */
    public Card(Parcel in) {
        id = in.readString();
        cardId = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        namePrefix = in.readString();
        nameSuffix = in.readString();
        nickname = in.readString();
        firstNamePhonetic = in.readString();
        middleNamePhonetic = in.readString();
        lastNamePhonetic = in.readString();
        company = in.readString();
        jobTitle = in.readString();
        department = in.readString();
        note = in.readString();
        birthday = in.readString();
        time = in.readString();
        // Booleans travel as ints, and any non-zero value reads back as true.
        isDeleted = in.readInt() != 0;
        exportedToSalesForce = in.readInt() != 0;
        salesForceData = in.readString();
        geoGroup = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        placeName = in.readString();
        groupId = in.readInt();
        groupTitle = in.readString();
        saveType = in.readInt();
        // Websites, like phones and emails, are read as plain labeled values, and the reader drops
        // the third string the writer puts after each pair.
        phones = CardLabeledValue.read(in);
        emails = CardLabeledValue.read(in);
        websites = CardLabeledValue.read(in);
        // Reads the third string of each entry as the protocol, which writeToParcel filled from
        // each CardIm through CardLabeledValue.write.
        instantMessengers = CardIm.read(in);
        // The events' third strings were written as null; the shared reader skips them before each
        // entry becomes a CardEvent.
        events = CardEvent.read(in);
        relations = CardRelation.read(in);
        addresses = CardAddress.read(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The id goes first even though Gson ignores it, so a parceled card keeps its id.
        out.writeString(id);
        out.writeString(cardId);
        out.writeString(firstName);
        out.writeString(middleName);
        out.writeString(lastName);
        out.writeString(namePrefix);
        out.writeString(nameSuffix);
        out.writeString(nickname);
        out.writeString(firstNamePhonetic);
        out.writeString(middleNamePhonetic);
        out.writeString(lastNamePhonetic);
        out.writeString(company);
        out.writeString(jobTitle);
        out.writeString(department);
        out.writeString(note);
        out.writeString(birthday);
        out.writeString(time);
        out.writeInt(isDeleted ? 1 : 0);
        out.writeInt(exportedToSalesForce ? 1 : 0);
        out.writeString(salesForceData);
        out.writeString(geoGroup);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(placeName);
        out.writeInt(groupId);
        out.writeString(groupTitle);
        out.writeInt(saveType);
        CardLabeledValue.write(out, phones);
        CardLabeledValue.write(out, emails);
        CardLabeledValue.write(out, websites);
        // CardIm has no writer of its own: the shared writer adds each protocol as the third
        // string of its entry, and CardIm.read takes it back.
        CardLabeledValue.write(out, instantMessengers);
        // Written with the same writer; since CardEvent is not a CardIm, the third string of each
        // event is null.
        CardLabeledValue.write(out, events);
        CardRelation.write(out, relations);
        CardAddress.write(out, addresses);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final String getId() {
        return id;
    }

    public final String getFirstName() {
        return firstName;
    }

    /**
     * getGivenName, getAdditionalName, getFamilyName, getSuffix and getNotes read the same fields
     * as getFirstName, getMiddleName, getLastName, getNameSuffix and getNote, so two names serve
     * each of these values.
     */
    public final String getGivenName() {
        return firstName;
    }

    public final String getMiddleName() {
        return middleName;
    }

    public final String getAdditionalName() {
        return middleName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getFamilyName() {
        return lastName;
    }

    public final String getNamePrefix() {
        return namePrefix;
    }

    public final String getNameSuffix() {
        return nameSuffix;
    }

    public final String getSuffix() {
        return nameSuffix;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getNote() {
        return note;
    }

    public final String getNotes() {
        return note;
    }

    public final String getBirthday() {
        return birthday;
    }

    /**
     * The organization getters read company, jobTitle and department.
     */
    public final String getOrganizationName() {
        return company;
    }

    public final String getOrganizationTitle() {
        return jobTitle;
    }

    public final String getOrganizationDepartment() {
        return department;
    }

    /**
     * The array getters return the card's own arrays, so a caller that changes an element changes
     * the card.
     */
    public final CardLabeledValue[] getPhones() {
        return phones;
    }

    public final CardLabeledValue[] getEmails() {
        return emails;
    }

    public final CardLabeledValue[] getWebsites() {
        return websites;
    }

    /**
     * Returns the instantMessengers field.
     */
    public final CardIm[] getImAccounts() {
        return instantMessengers;
    }

    public final CardEvent[] getEvents() {
        return events;
    }

    public final CardRelation[] getRelations() {
        return relations;
    }

    public final CardAddress[] getAddresses() {
        return addresses;
    }

    /**
     * A phone, e-mail or website with its label.
     */
    public static class CardLabeledValue {
        @SerializedName("Label")
        public String label;
        @SerializedName("Value")
        public String value;

        public CardLabeledValue(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public final String getLabel() {
            return label;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Writes the count, -1 for a null array, then three strings for each entry: label, value
         * and, for a CardIm, its protocol, otherwise null. Two phones give 2 followed by six
         * strings. Every entry is dereferenced, so the array must hold no null element.
         */
        static void write(Parcel out, CardLabeledValue[] values) {
            out.writeInt(values == null ? -1 : values.length);
            if (values != null) {
                for (CardLabeledValue value : values) {
                    out.writeString(value.label);
                    out.writeString(value.value);
                    out.writeString(value instanceof CardIm ? ((CardIm) value).protocol : null);
                }
            }
        }

        /**
         * A negative count gives null, so a null array survives the round trip; a count of 0 gives
         * an empty array.
         */
        static CardLabeledValue[] read(Parcel in) {
            int size = in.readInt();
            if (size < 0) {
                return null;
            }
            CardLabeledValue[] values = new CardLabeledValue[size];
            for (int i = 0; i < size; i++) {
                values[i] = new CardLabeledValue(in.readString(), in.readString());
                // Drops the third string so that the next entry starts at its label; leaving it
                // unread would shift every later field of the card.
                in.readString();
            }
            return values;
        }
    }

    /**
     * A date of the card, such as a birthday, with its label.
     */
    public static final class CardEvent extends CardLabeledValue {
        public CardEvent(String label, String value) {
            super(label, value);
        }

        /**
         * Reads through the shared reader and copies each label and value into a CardEvent, so the
         * result has the array type the events field needs; a null array stays null.
         */
        static CardEvent[] read(Parcel in) {
            CardLabeledValue[] values = CardLabeledValue.read(in);
            if (values == null) {
                return null;
            }
            CardEvent[] events = new CardEvent[values.length];
            for (int i = 0; i < values.length; i++) {
                events[i] = new CardEvent(values[i].label, values[i].value);
            }
            return events;
        }
    }

    /**
     * An instant messenger account: its service (protocol) and address.
     */
    public static final class CardIm extends CardLabeledValue {
        @SerializedName("Protocol")
        public String protocol;

        /**
         * The parameter order is label, protocol, value, which differs from the order the Parcel
         * holds them in.
         */
        public CardIm(String label, String protocol, String value) {
            super(label, value);
            this.protocol = protocol;
        }

        static CardIm[] read(Parcel in) {
            int size = in.readInt();
            if (size < 0) {
                return null;
            }
            CardIm[] values = new CardIm[size];
            for (int i = 0; i < size; i++) {
                String label = in.readString();
                String value = in.readString();
                // The protocol is the third string in the Parcel, so label and value are held in
                // locals first and passed around it.
                values[i] = new CardIm(label, in.readString(), value);
            }
            return values;
        }
    }

    /**
     * A related person: name, kind of relation and value.
     */
    public static final class CardRelation {
        @SerializedName("Name")
        public String name;
        @SerializedName("Type")
        public String type;
        @SerializedName("Value")
        public String value;

        public CardRelation(String name, String type, String value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public final String getName() {
            return name;
        }

        public final String getType() {
            return type;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Writes three strings for each relation after the count: name, type and value, which is
         * also the constructor's order.
         */
        static void write(Parcel out, CardRelation[] values) {
            out.writeInt(values == null ? -1 : values.length);
            if (values != null) {
                for (CardRelation value : values) {
                    out.writeString(value.name);
                    out.writeString(value.type);
                    out.writeString(value.value);
                }
            }
        }

        static CardRelation[] read(Parcel in) {
            int size = in.readInt();
            if (size < 0) {
                return null;
            }
            CardRelation[] values = new CardRelation[size];
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the three reads fill name, type and
                // value in the order they were written.
                values[i] = new CardRelation(in.readString(), in.readString(), in.readString());
            }
            return values;
        }
    }

    /**
     * A postal address of the card.
     */
    public static final class CardAddress {
        @SerializedName("Type")
        public String type;
        @SerializedName("Street")
        public String street;
        @SerializedName("City")
        public String city;
        @SerializedName("Region")
        public String region;
        @SerializedName("PostalCode")
        public String postalCode;
        @SerializedName("Country")
        public String country;
        @SerializedName("CountryCode")
        public String countryCode;
        @SerializedName("PoBox")
        public String poBox;

        /**
         * poBox is not a parameter and stays null unless it is set afterwards.
         */
        public CardAddress(String type, String street, String city, String region, String postalCode,
                           String country, String countryCode) {
            this.type = type;
            this.street = street;
            this.city = city;
            this.region = region;
            this.postalCode = postalCode;
            this.country = country;
            this.countryCode = countryCode;
        }

        public final String getType() {
            return type;
        }

        public final String getStreet() {
            return street;
        }

        public final String getCity() {
            return city;
        }

        public final String getRegion() {
            return region;
        }

        public final String getPostalCode() {
            return postalCode;
        }

        public final String getCountry() {
            return country;
        }

        public final String getPoBox() {
            return poBox;
        }

        /**
         * Writes eight strings for each address after the count, with poBox last.
         */
        static void write(Parcel out, CardAddress[] values) {
            out.writeInt(values == null ? -1 : values.length);
            if (values != null) {
                for (CardAddress value : values) {
                    out.writeString(value.type);
                    out.writeString(value.street);
                    out.writeString(value.city);
                    out.writeString(value.region);
                    out.writeString(value.postalCode);
                    out.writeString(value.country);
                    out.writeString(value.countryCode);
                    out.writeString(value.poBox);
                }
            }
        }

        static CardAddress[] read(Parcel in) {
            int size = in.readInt();
            if (size < 0) {
                return null;
            }
            CardAddress[] values = new CardAddress[size];
            for (int i = 0; i < size; i++) {
                // The seven reads fill the constructor's parameters left to right in the order
                // they were written.
                values[i] = new CardAddress(in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readString());
                // The eighth string is poBox, set after construction because the constructor does
                // not take it.
                values[i].poBox = in.readString();
            }
            return values;
        }
    }
}
