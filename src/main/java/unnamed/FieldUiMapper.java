/*
 * Turns field export data and mapping items into ExportState rows for display. Both list methods
 * map element by element, keeping input order, through toPicklistField or toFieldModel. Those two
 * share the flags derived from FieldInfo (icon, required, boolean type, label) and differ in the
 * hint, the masked flag and how the shown value is resolved. Picklist values become labels through
 * a linear search of the field's picklist items, and a value with no matching item throws
 * IllegalStateException. The mapper holds no state, so the shared instance can be used by any
 * caller.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FieldUiMapper {

    public final List<ExportState> toFieldModels(List<FieldExportData> datas) {
        Intrinsics.checkNotNullParameter(datas, "datas");
        Collection<FieldExportData> collection = datas;
        // The list is presized from collectionSizeOrDefault with 10 as the fallback; an empty
        // input gives an empty list.
        Collection<ExportState> destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(collection, 10));
        for (FieldExportData item : collection) {
            destination.add(toPicklistField(item));
        }
        return (List<ExportState>) destination;
    }

    public final List<ExportState> toFieldModelsFromMapping(List<MappingItem> mapping) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Collection<MappingItem> collection = mapping;
        Collection<ExportState> destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(collection, 10));
        for (MappingItem item : collection) {
            destination.add(toFieldModel(item));
        }
        return (List<ExportState>) destination;
    }

    public static final FieldUiMapper instance = new FieldUiMapper();

    /**
     * A counter shows its count, a picklist value shows its item's label, and a value of any other
     * type shows empty.
     */
    public final BcrValue toDisplayValue(MappingItem pp1) {
        BcrValue value = pp1.getValue();
        if (value instanceof BaseCounter) {
            return new BcrValue(((BaseCounter) value).count());
        } else if (value instanceof PicklistValue) {
            return resolveReferencedValue(pp1.getFieldInfo(), (PicklistValue) value);
        } else {
            return BcrValues.empty();
        }
    }

    /**
     * Only a text export value holding an empty string gets the manual-input hint resource; for
     * example, "" gives the hint, while "abc", a picklist value or a null export value give an
     * empty value.
     */
    public final BcrValue toManualInputHint(FieldExportData np1) {
        ExportParams value = np1.getBcrExportValue();
        if (!(value instanceof TextExportValue)) {
            value = null;
        }
        TextExportValue textValue = (TextExportValue) value;
        if (textValue != null) {
            return (textValue.getValue().length() == 0 ? 1 : 0) != 0
                    ? new BcrValue(R.string.salesforce_mapping_bcr_manual_input)
                    : BcrValues.empty();
        } else {
            return BcrValues.empty();
        }
    }

    /**
     * Text values are shown as they are; picklist values are mapped to their item label and throw
     * IllegalStateException when no item matches.
     */
    public final BcrValue toPicklistValue(FieldExportData np1) {
        ExportParams value = np1.getBcrExportValue();
        if (value instanceof TextExportValue) {
            return new BcrValue(((TextExportValue) value).getValue());
        } else if (value instanceof PicklistExportValue) {
            return resolvePicklistValue(np1.getFieldInfo(), (PicklistExportValue) value);
        } else {
            return BcrValues.empty();
        }
    }

    /**
     * Returns the label of the first picklist item whose value equals the referenced value; for
     * example, items (1,"Low") and (2,"High") with value 2 give "High", while value 3 throws.
     */
    public final BcrValue resolveReferencedValue(FieldInfo op1, PicklistValue xp1) {
        Iterator iterator = op1.getPicklistItems().iterator();
        Object p1;
        while (true) {
            if (!iterator.hasNext()) {
                p1 = null;
                break;
            }
            p1 = iterator.next();
            PicklistItem it = (PicklistItem) p1;
            if (Intrinsics.areEqual(it.getValue(), xp1.getValue())) {
                break;
            }
        }
        PicklistItem match = (PicklistItem) p1;
        if (match != null) {
            return new BcrValue(match.getLabel());
        }
        throw new IllegalStateException("Unknown value");
    }

    /**
     * Same first-match search as resolveReferencedValue, keyed by the export value, with its own
     * exception message.
     */
    public final BcrValue resolvePicklistValue(FieldInfo op1, PicklistExportValue vp1) {
        Iterator iterator = op1.getPicklistItems().iterator();
        Object p1;
        while (true) {
            if (!iterator.hasNext()) {
                p1 = null;
                break;
            }
            p1 = iterator.next();
            PicklistItem it = (PicklistItem) p1;
            if (Intrinsics.areEqual(it.getValue(), vp1.getValue())) {
                break;
            }
        }
        PicklistItem match = (PicklistItem) p1;
        if (match != null) {
            return new BcrValue(match.getLabel());
        }
        throw new IllegalStateException("Unknown picklistValue");
    }

    /**
     * Mapping rows get an empty hint, a masked flag taken from a BooleanValue, and their shown
     * value from toDisplayValue.
     */
    public final ExportState toFieldModel(MappingItem pp1) {
        FieldInfo fieldInfo = pp1.getFieldInfo();
        return new ExportState(fieldInfo.getNameKey(), fieldInfo.getType(), getIconRes(fieldInfo), BcrValues.empty(), isLocked(fieldInfo), isNotEditable(fieldInfo), isMandatory(fieldInfo), isBooleanType(fieldInfo), isMasked(pp1), isBooleanKind(fieldInfo), toTextValue(fieldInfo), isNotBooleanField(fieldInfo), isNotBooleanType(fieldInfo), toDisplayValue(pp1));
    }

    /**
     * Export rows get the manual-input hint, are never masked, and take their shown value from
     * toPicklistValue.
     */
    public final ExportState toPicklistField(FieldExportData np1) {
        FieldInfo fieldInfo = np1.getFieldInfo();
        return new ExportState(fieldInfo.getNameKey(), fieldInfo.getType(), getIconRes(fieldInfo), toManualInputHint(np1), isLocked(fieldInfo), isNotEditable(fieldInfo), isMandatory(fieldInfo), isBooleanType(fieldInfo), false, isBooleanKind(fieldInfo), toTextValue(fieldInfo), isNotBooleanField(fieldInfo), isNotBooleanType(fieldInfo), toPicklistValue(np1));
    }

    public final BcrValue toTextValue(FieldInfo op1) {
        return new BcrValue(op1.getLabel());
    }

    public final int getIconRes(FieldInfo op1) {
        return op1.getType() == FieldType.BOOLEAN
                ? R.drawable.salesforce_mapping_background_boolean
                : R.drawable.salesforce_mapping_background_field_or_picklist;
    }

    /**
     * isLocked and isMandatory both follow isRequired, and isNotEditable is its negation, so a
     * required field gives true, true and false.
     */
    public final boolean isLocked(FieldInfo op1) {
        return op1.isRequired();
    }

    public final boolean isBooleanKind(FieldInfo op1) {
        return op1.getType() == FieldType.BOOLEAN;
    }

    public final boolean isMandatory(FieldInfo op1) {
        return op1.isRequired();
    }

    public final boolean isNotBooleanField(FieldInfo op1) {
        return op1.getType() != FieldType.BOOLEAN;
    }

    public final boolean isBooleanType(FieldInfo op1) {
        return op1.getType() == FieldType.BOOLEAN;
    }

    public final boolean isNotBooleanType(FieldInfo op1) {
        return op1.getType() != FieldType.BOOLEAN;
    }

    /**
     * True only when the value is a BooleanValue holding true; a value of any other type gives
     * false.
     */
    public final boolean isMasked(MappingItem pp1) {
        return pp1.getValue() instanceof BooleanValue
                ? ((BooleanValue) pp1.getValue()).getValue()
                : false;
    }

    public final boolean isNotEditable(FieldInfo op1) {
        return !op1.isRequired();
    }
}
