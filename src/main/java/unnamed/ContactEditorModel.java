/*
 * Describes one contact data kind for the editor and is assembled through the nested Builder. The
 * Builder's constructors fix the MIME type, the label, and an optional groups resource or type
 * column. Its add methods collect fields, types and relations, and build() hands the builder to
 * this class's constructor. After that the model only exposes what was collected, with its lists
 * read-only.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One kind of contact data for the editor (name, phone, e-mail...): its MIME type, label, fields,
 * types, related fields, default values and how many rows of it a contact may hold.
 */
public final class ContactEditorModel implements EntryType {
    public final String mimeType;
    public final int labelRes;
    /** Labels of the field groups (a string-array resource), 0 for none. */
    public final int groupsRes;
    /** The data column that holds the type code, null when the kind has no types. */
    public final String entryTypeKey;
    public final List<ContactField> fields;
    public final List<ContactType> entryTypes;
    /**
     * Kinds whose fields can be moved elsewhere list their targets here; no getter exposes this
     * list, so it is read through the public field.
     */
    public final List<ContactRelation> relations;
    /**
     * Set through setValueField; null when that was never called.
     */
    public final String valueField;
    public final Bundle extras;
    /** 0 when unlimited. */
    public final int maxCount;

    public ContactEditorModel(Builder builder) {
        this.mimeType = builder.mimeType;
        this.labelRes = builder.labelRes;
        this.groupsRes = builder.groupsRes;
        this.entryTypeKey = builder.entryTypeKey;
        // These are read-only views over the builder's own lists, not copies, so anything added to
        // the builder after build() also shows up in this model.
        this.fields = Collections.unmodifiableList(builder.fields);
        this.entryTypes = Collections.unmodifiableList(builder.entryTypes);
        this.relations = Collections.unmodifiableList(builder.relations);
        this.valueField = builder.valueField;
        // The bundle is shared with the builder, not copied.
        this.extras = builder.extras;
        this.maxCount = builder.maxCount;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public CharSequence getLabel(Context context) {
        return context.getString(labelRes);
    }

    public List<ContactField> getFields() {
        return fields;
    }

    /** The field groups' label resource as a list: empty when the kind has none. */
    public List<Integer> getGroups() {
        // With groupsRes set to an array resource id, the result is a one-element list holding
        // that id; with 0 it is empty.
        return groupsRes == 0 ? Collections.<Integer>emptyList() : Collections.singletonList(groupsRes);
    }

    /** The fields that the add button offers: with more than one, the user picks one in a dialog. */
    public List<ContactField> getFieldTypes() {
        // Returns the very same list as getFields.
        return fields;
    }

    /** The field of a kind that has one field only. */
    public ContactField getFieldType() {
        // Throws IndexOutOfBoundsException when the builder was given no field.
        return fields.get(0);
    }

    public String getEntryTypeKey() {
        return entryTypeKey;
    }

    public List<ContactType> getEntryTypes() {
        return entryTypes;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public static final class Builder {
        public final String mimeType;
        public final int labelRes;
        public final int groupsRes;
        public final String entryTypeKey;
        public final List<ContactField> fields = new ArrayList<>();
        public final List<ContactType> entryTypes = new ArrayList<>();
        public final List<ContactRelation> relations = new ArrayList<>();
        public String valueField;
        /**
         * Starts as an empty bundle, so getExtras is never null unless setExtras is handed null.
         */
        public Bundle extras = new Bundle();
        /**
         * Stays 0, meaning unlimited, until setLayout is called.
         */
        public int maxCount;

        public Builder(String mimeType, int labelRes) {
            // The shortest form: no groups resource (0) and no type column (null).
            this(mimeType, labelRes, 0, null);
        }

        public Builder(String mimeType, int labelRes, int groupsRes) {
            this(mimeType, labelRes, groupsRes, null);
        }

        public Builder(String mimeType, int labelRes, String entryTypeKey) {
            this(mimeType, labelRes, 0, entryTypeKey);
        }

        /**
         * Every other constructor ends here; the lists start empty and the add methods fill them
         * in call order.
         */
        public Builder(String mimeType, int labelRes, int groupsRes, String entryTypeKey) {
            this.mimeType = mimeType;
            this.labelRes = labelRes;
            this.groupsRes = groupsRes;
            this.entryTypeKey = entryTypeKey;
        }

        /**
         * Fields keep insertion order, and getFieldType relies on it: the first field added is the
         * one it returns.
         */
        public Builder addField(ContactField field) {
            fields.add(field);
            return this;
        }

        public Builder addType(ContactType type) {
            entryTypes.add(type);
            return this;
        }

        public Builder addRelation(ContactRelation relation) {
            relations.add(relation);
            return this;
        }

        public Builder setValueField(String key) {
            this.valueField = key;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * The number of rows of this kind that the editor lays out for a contact; recognition puts
         * the rest into the note.
         */
        public Builder setLayout(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ContactEditorModel build() {
            return new ContactEditorModel(this);
        }
    }
}
