/*
 * Edits one contact entry as a vertical list of field editors, one per field of the bound model.
 * bind stores the model and its Bundle, builds the editors (hidden at first), and then fills their
 * text and visibility from the Bundle; collectData reads the texts back into a copy of that
 * Bundle. Every lookup, visibility query and removal works from the editor map, which is keyed by
 * field in the model's order. Field editors report through one shared field listener, and this
 * view forwards entry-level events to its EntryListener. inflater is set in onFinishInflate, so
 * editors can only be built on an inflated instance.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mitavik.mobile.bcr.lite.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContactEditorModel;
import unnamed.ContactField;
import unnamed.ContactEntryListener;
import unnamed.ContactFieldTypeListener;
import unnamed.ContactType;
import unnamed.ContactTypeClickListener;
import unnamed.DialogFactory;
import unnamed.EntryType;

/**
 * Editor for the fields of a single contact entry.
 */
public final class ContactEntryEditor extends LinearLayout {

    /**
     * Receives entry-level events. Every notify path here checks for null first, so no listener
     * needs to be set.
     */
    public interface EntryListener {

        void onEntryCleared(ContactEntryEditor entryEditor);

        void onEntryChanged(ContactEntryEditor entryEditor);

        void onFieldSelected(ContactField field);

        void onSelectionChanged(ContactFieldEditor field, int start, int end);
    }
    
    public final Context context;

    public LayoutInflater inflater;

    /**
     * Insertion-ordered, so iteration, getFields and collectData follow the order of
     * kind.getFields().
     */
    public final Map<ContactField, ContactFieldEditor> fieldEditors =
        new LinkedHashMap<ContactField, ContactFieldEditor>();

    public EntryListener listener;

    /**
     * The bound model and its Bundle. Both must be set (via bind) before any method that reads
     * fields, entry types or values.
     */
    public ContactEditorModel kind;
    public Bundle data;

    public ContactEntryEditor(Context context) {
        this(context, null);
    }

    public ContactEntryEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * isGraphic is true when at least one character is not whitespace or a control character, so "
     * " gives false and " a" gives true; null also gives false.
     */
    public static boolean hasGraphicText(CharSequence text) {
        return text != null && TextUtils.isGraphic(text);
    }

    public static Bundle getData(ContactEntryEditor editor) {
        return editor.data;
    }

    public static void refreshFields(ContactEntryEditor editor) {
        editor.updateFieldsFromData();
    }

    public static Map<ContactField, ContactFieldEditor> getFieldEditors(ContactEntryEditor editor) {
        return editor.fieldEditors;
    }

    public static EntryListener getListener(ContactEntryEditor editor) {
        return editor.listener;
    }

    public static ContactEditorModel kindOf(ContactEntryEditor editor) {
        return editor.kind;
    }
    
    /**
     * If 'allFields' is true, collects all visible fields;
     * otherwise collects only visible fields with graphic text
     * and returns null when there are none.
     */
    public Bundle collectData(boolean allFields) {
        // Works on a copy, so the bound Bundle keeps its values whatever is put or removed below.
        Bundle dataCopy = new Bundle(data);
        
        boolean hasAnyFields = false;
        
        for (Map.Entry<ContactField, ContactFieldEditor> entry : fieldEditors.entrySet()) {
            ContactField field = entry.getKey();
            
            ContactFieldEditor fieldEntry = entry.getValue();
            CharSequence text = fieldEntry.getText();
            
            boolean visible = fieldEntry.getVisibility() == VISIBLE;
            boolean hasGraphicText = hasGraphicText(text);
            
            // Example with allFields false: a visible field holding "Ann" is written, while a
            // visible field holding "  " and any hidden field are removed from the copy. With
            // allFields true, "  " is also written, but hidden fields are still removed.
            if (visible && (allFields || hasGraphicText)) {
                dataCopy.putCharSequence(field.getKey(), text);
                // Only graphic text counts here, so with allFields false an entry whose visible
                // fields are all blank yields null instead of a Bundle.
                hasAnyFields |= hasGraphicText;
            } else {
                dataCopy.remove(field.getKey());
            }
        }
        
        return allFields || hasAnyFields ? dataCopy : null;
    }
    
    public final void addFieldEditors() {
        // Old editors are dropped first, so rebuilding never leaves duplicates; an empty field
        // list therefore leaves the entry with no editors.
        removeFieldEditors();

        List<ContactField> fields = kind.getFields();
        if (fields.isEmpty()) {
            return;
        }

        // One listener instance is shared by all editors of this entry.
        ContactFieldEditor.FieldListener fieldListener = createFieldListener();

        for (int i = 0, n = fields.size(); i < n; ++i) {
            ContactField field = fields.get(i);

            // attachToRoot is false so the view can be added below at an explicit index. This
            // needs inflater, which is set in onFinishInflate.
            ContactFieldEditor fieldEditor =
                (ContactFieldEditor) inflater.inflate(R.layout.contact_entry_field_view, this, false);
            fieldEditor.setTypeText(getFieldTypeText(field));
            fieldEditor.setField(field);
            fieldEditor.setFieldListener(fieldListener);
            // Kept hidden until updateFieldsFromData decides visibility from the data.
            fieldEditor.setVisibility(GONE);
            // Index i puts the field editors before any other children, in model order.
            addView(fieldEditor, i);

            fieldEditors.put(field, fieldEditor);
        }
    }
    
    public final void removeFieldEditors() {
        for (ContactFieldEditor field : fieldEditors.values()) {
            // The listener is detached first so a removed editor can no longer call back into this
            // entry.
            field.setFieldListener(null);
            removeView(field);
        }
        fieldEditors.clear();
    }

    public void clearAndNotifyListener() {
    	removeFieldEditors();
        if (listener != null) {
            listener.onEntryCleared(this);
        }
    }

    public final void updateFieldsFromData() {
    	for (Map.Entry<ContactField, ContactFieldEditor> entry : fieldEditors.entrySet()) {
        	ContactField field = entry.getKey();
        	ContactFieldEditor fieldEditor = entry.getValue();
        	
        	CharSequence value = data.getCharSequence(field.getKey());
        	fieldEditor.setText(value);
        	
            // Required fields are always shown; the others only when data holds a value for them
            // (collectData drops hidden fields, so a held value must stay visible).
            boolean visible = value != null || field.isRequired();
            fieldEditor.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public final ContactType getEntryType() {
        // -1 stands for "no type stored". A stored id that matches none of kind's entry types also
        // yields null.
        int entryTypeId = data.getInt(kind.getEntryTypeKey(), -1);
        if (entryTypeId == -1) {
            return null;
        }

        for (ContactType entryType : kind.getEntryTypes()) {
            if (entryType.getId() == entryTypeId) {
                return entryType;
            }
        }

        return null;
    }

    public List<ContactFieldEditor> getFields() {
        List<ContactFieldEditor> fields = new ArrayList<ContactFieldEditor>();
        for (Map.Entry<ContactField, ContactFieldEditor> entry : fieldEditors.entrySet()) {
            fields.add(entry.getValue());
        }
        return fields;
    }

    public ContactEditorModel getKind() {
        return kind;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setAllFieldsVisibility(int visibility) {
        for (ContactFieldEditor fieldEditor : fieldEditors.values()) {
            fieldEditor.setVisibility(visibility);
        }
    }

    /**
     * Refreshes the text and visibility of the existing editors without rebuilding them, so the
     * new Bundle must belong to the same kind.
     */
    public void setData(Bundle data) {
        this.data = data;
        updateFieldsFromData();
    }

    public void setEntryListener(EntryListener listener) {
        this.listener = listener;
    }

    public void bind(ContactEditorModel kind, Bundle data) {
        // kind must be set before addFieldEditors reads its fields, and data before
        // updateFieldsFromData reads the values.
        this.kind = kind;
        this.data = data;

        addFieldEditors();
        updateFieldsFromData();
    }

    public final CharSequence getFieldTypeText(ContactField field) {
        // Without entry types, each editor shows its own field's label. Otherwise every editor
        // shows the stored entry type's label, or kind's label when no type is stored.
        if (kind.getEntryTypes().isEmpty()) {
            return field.getLabel(context);
        }
        EntryType entryType = getEntryType();
        Context _context = context;

        if (entryType == null) {
            entryType = kind;
        } else {
            _context = getContext();
        }

        return entryType.getLabel(_context);
    }

    public boolean showLabelOrFieldDialog(ContactFieldEditor fieldEditor) {
        // Returns true only when the label dialog was shown, which needs both an entry-type key
        // and at least one entry type; in every other case the caller gets false.
        if (kind.getEntryTypeKey() != null && !kind.getEntryTypes().isEmpty()) {
            // The editor is passed by weak reference so the dialog's listener does not keep it
            // alive.
            showLabelDialog(new WeakReference<ContactFieldEditor>(fieldEditor)).show();
            return true;
        } else if (!kind.getGroups().isEmpty()) {
            return false;
        }

        return false;
    }

    public void focusField(ContactField field) {
        // field must have an editor in this entry; otherwise get returns null and the call fails.
        fieldEditors.get(field).requestFocus();
    }

    public void notifyFieldSelected(ContactField field) {
        if (listener != null) {
            listener.onFieldSelected(field);
        }
    }

    /**
     * Offers all fields of kind in one dialog, with the choice going to a ContactFieldTypeListener
     * built for this editor.
     */
    public void showFieldTypeDialog(ContactFieldEditor fieldEditor) {
        List<ContactField> fields = kind.getFields();
        ContactFieldTypeListener listener =
            new ContactFieldTypeListener(this, new WeakReference<ContactFieldEditor>(fieldEditor), fields, fieldEditor);
        Dialog fieldTypeDialog =
            DialogFactory.createDialogFromResource(inflater, fields, listener, R.string.dialog_select_field);
        fieldTypeDialog.show();
    }

    public final ContactFieldEditor.FieldListener createFieldListener() {
        return new ContactEntryListener(this);
    }

    public final Dialog showLabelDialog(WeakReference<ContactFieldEditor> fieldEditorRef) {
        List<ContactType> entryTypes = kind.getEntryTypes();
        ContactTypeClickListener listener = new ContactTypeClickListener(this, fieldEditorRef, entryTypes);

        return DialogFactory.createDialogFromResource(inflater, entryTypes, listener, R.string.dialog_select_label);
    }        


    /**
     * Returns fields in editor order; for example, passing GONE gives the fields not yet shown.
     */
    public List<ContactField> getFieldsWithVisibility(int visibility) {
        List<ContactField> fieldsWithVisibility = new ArrayList<ContactField>();
        for (Map.Entry<ContactField, ContactFieldEditor> fieldEntry : fieldEditors.entrySet()) {
            ContactFieldEditor fieldEditor = fieldEntry.getValue();
            if (fieldEditor.getVisibility() == visibility) {
                ContactField field = fieldEntry.getKey(); 
                fieldsWithVisibility.add(field);
            }
        }
        return fieldsWithVisibility;
    }

    public void notifySelectionChanged(ContactFieldEditor source, int start, int end) {
        if (listener != null) {
            listener.onSelectionChanged(source, start, end);
        }
    }

    public boolean hasFieldWithVisibility(int visibility) {
        for (ContactFieldEditor fieldEditor : fieldEditors.values()) {
            if (fieldEditor.getVisibility() == visibility) {
                return true;
            }
        }
        return false;
    }

    public boolean removeField(ContactFieldEditor fieldEditor, boolean validate) {
        // The text is always cleared. When validate is false, the editor stays visible and empty.
        fieldEditor.setText(null);

        if (validate) {
            fieldEditor.setVisibility(GONE);

            // Hiding the last visible editor removes all editors and fires onEntryCleared, and
            // onEntryChanged still follows below.
            if (!hasFieldWithVisibility(VISIBLE)) {
                clearAndNotifyListener();
            }
        }

        if (listener != null) {
            listener.onEntryChanged(this);
        }

        // Always reports success.
        return true;
    }

    public void setFieldVisibility(ContactField field, int visibility) {
    	fieldEditors.get(field).setVisibility(visibility);
    }
    
}
