/*
 * Turns server field descriptions into form field models, keeping only fields a user can both
 * create and edit. convertAll filters the list by eligibility and maps each remaining field,
 * keeping order; the static bridges take the mapper explicitly and forward to isEligible and
 * convertField.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FieldMapper {
    public static final FieldMapper INSTANCE = new FieldMapper();

    public static final boolean checkEligible(FieldMapper mapper, FieldInfo2 field) {
        return mapper.isEligible(field);
    }

    public static final FieldInfo toFieldInfo(FieldMapper mapper, FieldInfo2 field) {
        return mapper.convertField(field);
    }

    public final List<FieldInfo> convertAll(List<FieldInfo2> infos) {
        Intrinsics.checkNotNullParameter(infos, "infos");
        // A null list fails here, before the lazy filter-then-map sequence is built and drained by
        // toList into a new list.
        return SequenceOps.toList(SequenceOps.map(SequenceOps.filter(SequenceOps.asSequence(infos), new UserVisibleFieldFilter(INSTANCE)), new MapServerInfoFunction(INSTANCE)));
    }

    public final boolean isEligible(FieldInfo2 field) {
        // Calculated and autonumber fields, fields lacking create or update rights, and the field
        // named exactly OwnerId are excluded.
        if (!field.isCalculated() && !field.isAutonumber() && field.isCreateable() && field.isUpdateable() && !Intrinsics.areEqual(field.getName(), "OwnerId")) {
            return true;
        }
        return false;
    }

    public final FieldInfo convertField(FieldInfo2 field) {
        FieldType fieldType;
        String type = field.getType();
        int hashCode = type.hashCode();
        // The hash comparison is only a quick pre-test and equals decides; only "picklist" and
        // "boolean" get their own types, so e.g. "date" maps to TEXT.
        if (hashCode != -738707393) {
            if (hashCode != 64711720 || !type.equals("boolean")) {
                fieldType = FieldType.TEXT;
            } else {
                fieldType = FieldType.BOOLEAN;
            }
        } else if (type.equals("picklist")) {
            fieldType = FieldType.PICKLIST;
        } else {
            fieldType = FieldType.TEXT;
        }
        Iterable picklistValues = field.getPicklistValues();
        // Each picklist entry becomes a PicklistItem in the same order; the initial capacity is
        // the iterable's size, or 10 when that is unknown.
        ArrayList<PicklistItem> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(picklistValues, 10));
        Iterator it = picklistValues.iterator();
        while (it.hasNext()) {
            PicklistEntry picklistEntry = (PicklistEntry) it.next();
            boolean isDefaultValue = picklistEntry.getDefaultValue();
            String label = picklistEntry.getLabel();
            String value = picklistEntry.getValue();
            arrayList.add(new PicklistItem(isDefaultValue, label, value));
        }
        String name = field.getName();
        String fieldLabel = field.getLabel();
        boolean required;
        // Required means nulls are not allowed and no default is set on create; e.g. not nillable
        // but defaulted on create gives false.
        if (!field.isNillable() && !field.isDefaultedOnCreate()) {
            required = true;
        } else {
            required = false;
        }
        return new FieldInfo(name, fieldLabel, required, field.isCustom(), fieldType, arrayList);
    }
}
