/*
 * Round-trips a field mapping through BcrMappingSerializer's JSON form and checks what comes back.
 * Reading needs the field infos to rebuild each item, and they are passed in reverse order, which
 * shows that the order read back comes from the JSON and not from that list. A hand-written JSON
 * with a value type the reader does not handle shows that such an entry still yields an item, with
 * NoValue as its value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/**
 * The CRM field mapping is stored as JSON and read back for the CRM's fields in the stored
 * order, whatever order the fields come in; a value kind that is not known reads as no value.
 */
public class CrmMappingRulesTest {
    /**
     * The label is the name plus label and both flags are false, so the fields differ only by name
     * and type.
     */
    private static FieldInfo field(String name, FieldType type) {
        return new FieldInfo(name, name + " label", false, false, type, Collections.<PicklistItem>emptyList());
    }

    @Test
    public void mappingIsReadBackInItsOrderWithItsValues() {
        FieldInfo lastName = field("LastName", FieldType.TEXT);
        FieldInfo status = field("Status", FieldType.PICKLIST);
        FieldInfo optOut = field("HasOptedOutOfEmail", FieldType.BOOLEAN);
        FieldInfo title = field("Title", FieldType.TEXT);
        FieldInfo fax = field("Fax", FieldType.TEXT);
        // One item of each value kind: a singleton field value, a picklist value, a boolean,
        // manual input and another singleton.
        List<MappingItem> mapping = Arrays.asList(
                new MappingItem(lastName, LastNameField.INSTANCE),
                new MappingItem(status, new PicklistValue("Open")),
                new MappingItem(optOut, new BooleanValue(true)),
                new MappingItem(title, ManualInput.INSTANCE),
                new MappingItem(fax, PostalCodeMapping.INSTANCE));

        String json = BcrMappingSerializer.toJsonString(mapping);
        // Given in the reverse of the mapping's order, yet the items read back must match the
        // mapping item by item.
        List<FieldInfo> fields = new ArrayList<>(Arrays.asList(fax, title, optOut, status, lastName));
        List<MappingItem> read = BcrMappingSerializer.fromJsonMapping(json, fields);

        assertEquals(mapping, read);
        // Singleton values come back as the same instance, not only as an equal object.
        assertSame(LastNameField.INSTANCE, read.get(0).getValue());
    }

    @Test
    public void unknownValueKindReadsAsNoValue() {
        FieldInfo lastName = field("LastName", FieldType.TEXT);
        // The entry is keyed by the field name, which is how the reader finds LastName among the
        // given fields.
        String json = "{\"LastName\":{\"type\":\"bcr_photo\",\"index\":0}}";

        List<MappingItem> read = BcrMappingSerializer.fromJsonMapping(json, Collections.singletonList(lastName));

        assertSame(NoValue.INSTANCE, read.get(0).getValue());
    }
}
