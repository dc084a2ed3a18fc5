/*
 * Exports all active contacts as CSV text lines: one header line plus one line per contact.
 * convert makes an empty Card for each active contact id, has LabelResolver fill the cards from
 * the all-contacts cursor, and turns each card into a column-to-value map. It writes the lines
 * only after every map is built, because the add methods grow the shared columns set while rows
 * are built. columns keeps insertion order, so the name columns come first and the rest follow in
 * the order first seen; a card whose row fails is logged and left out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContactsCsvConverter implements CsvConverter {

    @Override
    public List<String> convert(Context context) throws ContactStorageException {
        List<String> lines = new ArrayList<>();
        List<Map<String, String>> subjects = new ArrayList<>();
        // columns is recreated on every call, so columns from an earlier export don't carry over.
        // The add methods need it set, so toRow can't run before convert has.
        columns = new LinkedHashSet<>();
        Collections.addAll(columns, NAME_FIELDS);

        List<String> contactIds = DatabaseManager.requireInstance().getActiveContactIds();
        Map<String, Card> idsMapping = new HashMap<>();
        for (String contactId : contactIds) {
            Card card = new Card();
            // The id names the card's group in its row.
            card.id = contactId;
            idsMapping.put(contactId, card);
        }

        LabelResolver.fillRawContacts(DatabaseManager.requireInstance().getAllContactsCursor(), context, idsMapping);

        // Rows follow the HashMap's iteration order, not the order of the active ids. If toRow
        // throws partway through a card, the columns it already added stay in the header.
        for (Card card : idsMapping.values()) {
            try {
                Map<String, String> row = toRow(card);
                subjects.add(row);
            } catch (Exception e) {
                Logger3.error("GoogleContactsToCSVConverter", "", e);
            }
        }

        StringBuilder header = new StringBuilder();
        int j = 0;
        for (String column : columns) {
            if (j > 0) {
                header.append(",");
            }
            header.append(CsvFormatter.quote(column));
            j++;
        }
        lines.add(header.toString());

        for (Map<String, String> row : subjects) {
            StringBuilder line = new StringBuilder();
            int k = 0;
            for (String column : columns) {
                if (k > 0) {
                    line.append(",");
                }
                // A row lacking a column gets null from get, and that null goes to
                // CsvFormatter.quote, so every line has exactly as many cells as the header.
                line.append(CsvFormatter.quote(row.get(column)));
                k++;
            }
            lines.add(line.toString());
        }
        return lines;
    }

    public final Map<String, String> toRow(Card contactProxy) throws IllegalAccessException, NoSuchFieldException, ContactStorageException {
        Map<String, String> row = new HashMap<>();
        addContactFields(contactProxy, row);

        return row;
    }

    public final void addContactFields(Card contact, Map<String, String> row) throws NoSuchFieldException, IllegalAccessException, ContactStorageException {
        // The NAME_FIELDS positions are fixed: 0 to 5 take the name parts, 6 the birthday and 7
        // the notes text built below.
        row.put(NAME_FIELDS[0], contact.getGivenName());
        row.put(NAME_FIELDS[1], contact.getAdditionalName());
        row.put(NAME_FIELDS[2], contact.getFamilyName());
        row.put(NAME_FIELDS[3], contact.getNamePrefix());
        row.put(NAME_FIELDS[4], contact.getNameSuffix());
        row.put(NAME_FIELDS[5], contact.getNickname());

        String birthday = contact.getBirthday();
        try {
            // A stamp such as 1990-05-17T00:00:00 is cut to 1990-05-17; on any failure the raw
            // value is written unchanged.
            Date toc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(birthday);
            row.put(NAME_FIELDS[6], new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(toc));
        } catch (Exception e) {
            row.put(NAME_FIELDS[6], birthday);
        }

        String relations = "";
        Card.CardRelation[] sourceRelations = contact.getRelations();
        if (sourceRelations != null) {
            // Each relation adds its non-empty name, type and value joined by commas, then a
            // period and a space. For example, name Ann and type sister with no value give "Ann,
            // sister. ", and the notes follow the last relation.
            for (Card.CardRelation relation : sourceRelations) {
                List<String> parts = new ArrayList<>();
                if (!TextUtils.isEmpty(relation.getName())) {
                    parts.add(relation.getName());
                }
                if (!TextUtils.isEmpty(relation.getType())) {
                    parts.add(relation.getType());
                }
                if (!TextUtils.isEmpty(relation.getValue())) {
                    parts.add(relation.getValue());
                }
                String value = TextUtils.join(", ", parts);
                relations += value + ". ";
            }
        }
        String notes = contact.getNotes();
        relations = relations + (TextUtils.isEmpty(notes) ? "" : notes);
        row.put(NAME_FIELDS[7], relations);

        addPhones(contact, row);
        addEmails(contact, row);
        addOrganizations(contact, row);
        addWebsites(contact, row);
        addImAccounts(contact, row);
        addEvents(contact, row);
        addAddresses(contact, row);

        String contactId = String.valueOf(contact.getId());
        // The Group Membership column is added for every contact that reaches this line, whatever
        // title comes back.
        String groups = DatabaseManager.requireInstance().getGroupTitleForContact(contactId);
        String key = "Group Membership";
        columns.add(key);
        row.put(key, groups);
    }

    /**
     * Collapses fields by label and writes each label as a numbered pair of type and value
     * columns, such as Phone 1 - Type and Phone 1 - Value. A null or empty array writes nothing.
     */
    public final void addLabeledFields(Card.CardLabeledValue[] fields, String prefix, String typePostfix, String valuePostfix, Map<String, String> row) {
        if (fields == null || fields.length == 0) {
            return;
        }

        Map<String, String> fieldsMap = new HashMap<>();

        for (Card.CardLabeledValue field : fields) {
            String typeValue = field.getLabel();
            // A field with a null label or value is skipped; the other fields of the group are
            // still written.
            if (typeValue == null) continue;
            // The characters < > $ ! and _ are removed from the label, so labels that differ only
            // in those characters share one entry.
            String string = typeValue.replaceAll("[<>$!_]+", "");

            String value = field.getValue();
            if (value == null) continue;

            String currentValue = fieldsMap.get(string);

            // Several values under one label are joined with " ::: "; for example, two home
            // numbers 111 and 222 become "111 ::: 222".
            if (currentValue != null) {
                value = currentValue + " ::: " + value;
            }

            fieldsMap.put(string, value);
        }

        // Numbers follow HashMap iteration order, so which label gets number 1 is not fixed. i
        // grows before the empty check, so an entry with an empty value leaves a gap in the
        // numbering.
        int i = 0;
        for (Map.Entry<String, String> entry : fieldsMap.entrySet()) {
            i++;
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            String typeValueKey;
            String main = String.format(Locale.ENGLISH, "%s %d", prefix, i);
            typeValueKey = main + valuePostfix;

            String typeKey = main + typePostfix;
            columns.add(typeKey);
            columns.add(typeValueKey);

            row.put(typeKey, entry.getKey());
            row.put(typeValueKey, value);
        }
    }

    public final void addPhones(Card contact, Map<String, String> row) {
        addLabeledFields(contact.getPhones(), "Phone", " - Type", " - Value", row);
    }

    public final void addEmails(Card contact, Map<String, String> row) {
        addLabeledFields(contact.getEmails(), "E-mail", " - Type", " - Value", row);
    }

    public final void addOrganizations(Card contact, Map<String, String> row) {
        // A card holds one organization, so its columns always use number 1. A field that is
        // non-null but empty passes the outer check yet writes no column.
        if (contact.getOrganizationName() != null || contact.getOrganizationTitle() != null || contact.getOrganizationDepartment() != null) {
            int i = 1;
            String key = String.format(Locale.ENGLISH, "%s %d - %s", "Organization", i, ORGANIZATION_FIELDS[0]);
            if (!TextUtils.isEmpty(contact.getOrganizationName())) {
                columns.add(key);
                row.put(key, contact.getOrganizationName());
            }

            key = String.format(Locale.ENGLISH, "%s %d - %s", "Organization", i, ORGANIZATION_FIELDS[1]);
            if (!TextUtils.isEmpty(contact.getOrganizationTitle())) {
                columns.add(key);
                row.put(key, contact.getOrganizationTitle());
            }

            key = String.format(Locale.ENGLISH, "%s %d - %s", "Organization", i, ORGANIZATION_FIELDS[2]);
            if (!TextUtils.isEmpty(contact.getOrganizationDepartment())) {
                columns.add(key);
                row.put(key, contact.getOrganizationDepartment());
            }
        }
    }

    public final void addWebsites(Card contact, Map<String, String> row) {
        addLabeledFields(contact.getWebsites(), "Website", " - Type", " - Value", row);
    }

    public final void addImAccounts(Card contact, Map<String, String> row) {
        addLabeledFields(contact.getImAccounts(), "IM", " - Service", " - Value", row);
    }

    public final void addAddresses(Card contact, Map<String, String> row) {
        Card.CardAddress[] addresses = contact.getAddresses();
        if (addresses == null || addresses.length == 0) {
            return;
        }

        // Addresses are numbered from 1 in array order, and each part gets a column only when it
        // is non-empty, so Address 2 can have a city column while Address 1 lacks one.
        int i = 0;
        for (Card.CardAddress address : addresses) {
            i++;
            String type = String.format(Locale.ENGLISH, "%s %d - %s", "Address", i, ADDRESS_FIELDS[0]);
            if (!TextUtils.isEmpty(address.getType())) {
                columns.add(type);
                // The characters stripped from labels are also stripped from the address type.
                row.put(type, address.getType().replaceAll("[<>$!_]*", ""));
            }

            String country = String.format(Locale.ENGLISH, "%s %d - %s", "Address", i, ADDRESS_FIELDS[1]);
            if (!TextUtils.isEmpty(address.getCountry())) {
                columns.add(country);
                row.put(country, address.getCountry());
            }

            String region = String.format(Locale.ENGLISH, "%s %d - %s", "Address", i, ADDRESS_FIELDS[2]);
            if (!TextUtils.isEmpty(address.getRegion())) {
                columns.add(region);
                row.put(region, address.getRegion());
            }

            String city = String.format(Locale.ENGLISH, "%s %d - %s", "Address", i, ADDRESS_FIELDS[3]);
            if (!TextUtils.isEmpty(address.getCity())) {
                columns.add(city);
                row.put(city, address.getCity());
            }

            String street = String.format(Locale.ENGLISH, "%s %d - %s", "Address", i, ADDRESS_FIELDS[4]);
            if (!TextUtils.isEmpty(address.getStreet())) {
                columns.add(street);
                row.put(street, address.getStreet());
            }

            String postalCode = String.format(Locale.ENGLISH, "%s %d - %s", "Address", i, ADDRESS_FIELDS[5]);
            if (!TextUtils.isEmpty(address.getPostalCode())) {
                columns.add(postalCode);
                row.put(postalCode, address.getPostalCode());
            }
        }
    }

    public final void addEvents(Card contact, Map<String, String> row) {
        Card.CardEvent[] events = contact.getEvents();
        if (events != null) {
            List<Card.CardEvent> eventProxies = new ArrayList<>();

            for (Card.CardEvent event : events) {
                try {
                    // Event dates get the same reformatting as the birthday and keep their label,
                    // and an event whose value fails to parse is kept as is. The rebuilt list then
                    // goes through the shared label grouping, so events with the same label merge
                    // into one column pair.
                    Date toc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(event.getValue());
                    String birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(toc);
                    eventProxies.add(new Card.CardEvent(event.getLabel(), birthday));
                } catch (Exception e) {
                    eventProxies.add(event);
                }
            }

            Card.CardEvent[] eventList = eventProxies.toArray(new Card.CardEvent[eventProxies.size()]);
            addLabeledFields(eventList, "Event", " - Type", " - Value", row);
        }
    }

    /**
     * Holds the column names for the current export. convert fills it with a LinkedHashSet, so the
     * header order is stable.
     */
    public HashSet<String> columns;

    public static final String[] NAME_FIELDS = new String[] {
            "Given Name",
            "Additional Name",
            "Family Name",
            "Name Prefix",
            "Name Suffix",
            "Nickname",
            "Birthday",
            "Notes"
    };

    public static final String[] ORGANIZATION_FIELDS = new String[] {
            "Name",
            "Title",
            "Department"
    };

    public static final String[] ADDRESS_FIELDS = new String[] {
            "Type",
            "Country",
            "Region",
            "City",
            "Street",
            "Postal Code"
    };
}
