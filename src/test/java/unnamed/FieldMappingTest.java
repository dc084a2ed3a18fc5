package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CRM field mapping: a mapped value survives a new field list, a new field maps to
 * nothing, an unknown field fails; the default matching maps the Lead's fields to the card's.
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
    public void defaultMatchingMapsTheLeadFieldsToTheCardFields() {
        MappingInteractor mapping = new MappingInteractorImpl(new FieldMappingStorage(RuntimeEnvironment.getApplication()));
        mapping.saveFieldInfos(Arrays.asList(field("Title", FieldType.TEXT), field("DoNotCall", FieldType.BOOLEAN),
                new FieldInfo("Rating", "Rating", false, false, FieldType.PICKLIST,
                        Arrays.asList(new PicklistItem(false, "Hot", "Hot"), new PicklistItem(true, "Warm", "Warm"))))).blockingAwait();
        mapping.mapValue("Title", ManualInput.INSTANCE).blockingAwait();

        mapping.completeMapping().blockingAwait();

        assertSame(JobTitleField.INSTANCE, mapping.getMapping("Title").blockingGet().getValue());
        assertEquals(new BooleanValue(false), mapping.getMapping("DoNotCall").blockingGet().getValue());
        assertEquals(new PicklistValue("Warm"), mapping.getMapping("Rating").blockingGet().getValue());
    }
}
