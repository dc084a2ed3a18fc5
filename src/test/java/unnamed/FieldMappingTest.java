package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CRM field mapping (J23): a mapped value survives a new field list, a new field maps to
 * nothing, an unknown field fails; a removed field leaves the shown mapping and the others keep
 * their values; the default matching maps the Lead's fields to the card's.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldMappingTest {

    private static FieldInfo field(String name, FieldType type) {
        return new FieldInfo(name, name, false, false, type, Collections.<PicklistItem>emptyList());
    }

    @Test
    public void mappedValuesSurviveNewFieldsAndUnknownFieldsFail() {
        MappingInteractor mapping = new MappingInteractorImpl(new FieldMappingStorage(RuntimeEnvironment.getApplication()));
        mapping.saveFieldInfos(Arrays.asList(field("DoNotCall", FieldType.BOOLEAN))).blockingAwait();
        mapping.mapValue("DoNotCall", new BooleanValue(true)).blockingAwait();

        mapping.saveFieldInfos(Arrays.asList(field("Title", FieldType.TEXT), field("DoNotCall", FieldType.BOOLEAN))).blockingAwait();

        assertEquals(2, mapping.loadFieldInfos().blockingGet().size());
        assertTrue(((BooleanValue) mapping.getMapping("DoNotCall").blockingGet().getValue()).getValue());
        assertEquals(NoValue.INSTANCE, mapping.getMapping("Title").blockingGet().getValue());
        try {
            mapping.mapValue("Company", NoValue.INSTANCE).blockingAwait();
            throw new AssertionError("an unknown field was mapped");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void removedFieldLeavesTheShownMappingAndDefaultsMapLeadFields() {
        MappingInteractor mapping = new MappingInteractorImpl(new FieldMappingStorage(RuntimeEnvironment.getApplication()));
        mapping.saveFieldInfos(Arrays.asList(field("Title", FieldType.TEXT), field("Fax", FieldType.TEXT),
                field("DoNotCall", FieldType.BOOLEAN))).blockingAwait();
        mapping.mapValue("DoNotCall", new BooleanValue(true)).blockingAwait();
        final List<List<MappingItem>> shown = new ArrayList<>();
        mapping.getMappedFields().subscribe(shown::add);

        mapping.removeMapping("Fax").blockingAwait();

        List<MappingItem> last = shown.get(shown.size() - 1);
        assertEquals(2, shown.size());
        assertEquals(Arrays.asList("Title", "DoNotCall"), Arrays.asList(last.get(0).getFieldInfo().getNameKey(), last.get(1).getFieldInfo().getNameKey()));
        assertEquals(new BooleanValue(true), last.get(1).getValue());

        mapping.completeMapping().blockingAwait();

        last = shown.get(shown.size() - 1);
        assertSame(JobTitleField.INSTANCE, last.get(0).getValue());
        assertEquals(new BooleanValue(false), last.get(1).getValue());
    }
}
