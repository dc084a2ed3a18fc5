/*
 * Turns a contact's data rows, each a Bundle keyed by "mimetype", into editable views and back
 * again. setData builds one ContactEditorsGroup per kind in ContactKinds.entryKinds, adds a
 * ContactEntryEditor for each row through addEntry, and parks rows of unknown kinds in otherRows;
 * getData walks the same groups to rebuild the list. The groups map and otherRows are the shared
 * state, and only setData fills them, so findEditor, getFirstEntry and getData see nothing before
 * it runs. Instance state goes through the same pair: onSaveInstanceState stores getData's rows
 * and onRestoreInstanceState feeds them back to setData.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContactEditorClickListener;
import unnamed.ContactEditorStateCreator;
import unnamed.ContactEditorModel;
import unnamed.ContactEntryEditorListener;
import unnamed.ContactField;
import unnamed.ContactKinds;
import unnamed.EditorAddClickListener;

/**
 * The editor of a whole contact: one group per contact kind (name, phone, e-mail...) in the order
 * ContactKinds registers them, each holding one entry editor per data row of that kind. Rows of a
 * kind that the editor doesn't know are kept and saved unchanged.
 */
public final class ContactEditor extends LinearLayout {

    /** Gives the entry editor that a picked field goes to, or the field editor to start one from. */
    public interface EditorProvider {
        ContactEntryEditor getEditor();

        ContactFieldEditor getFieldEditor();
    }

    /** The entry whose hidden fields the add dialog offers, with the dialog's title. */
    public static final class Label implements EditorProvider {
        public final ContactEntryEditor entryEditor;
        public final CharSequence title;

        public Label(ContactEntryEditor entryEditor, CharSequence title) {
            this.entryEditor = entryEditor;
            this.title = title;
        }

        public static CharSequence getTitle(Label label) {
            return label.title;
        }

        @Override
        public ContactEntryEditor getEditor() {
            return entryEditor;
        }

        @Override
        public ContactFieldEditor getFieldEditor() {
            // The first field editor of the entry, or null when the entry has no field editors at
            // all.
            return entryEditor.getFields().isEmpty() ? null : entryEditor.getFields().get(0);
        }
    }

    /** The rows as edited, kept across a recreation of the screen. */
    public static final class SavedState extends BaseSavedState {
        /**
         * Android looks up this static field by name to rebuild a SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new ContactEditorStateCreator();

        public final ArrayList<Bundle> rows;

        public SavedState(Parcelable superState, ArrayList<Bundle> rows) {
            super(superState);
            this.rows = rows;
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            // Reads in the order writeToParcel writes, the base state first and then the row list;
            // changing only one side breaks restoring.
            this.rows = parcel.createTypedArrayList(Bundle.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeTypedList(rows);
        }
    }

    /** Set once the user asks to add a field. */
    public boolean modified;
    /** Set once a field's value or type changes. */
    public boolean hasChanges;

    public final LayoutInflater inflater;
    /**
     * A LinkedHashMap keeps the kinds in the order setData adds them, which is the order getData
     * emits rows and findEditor searches kinds.
     */
    public final Map<ContactEditorModel, ContactEditorsGroup> groups = new LinkedHashMap<>();
    /**
     * Rows whose mimetype no known kind claims; they are never shown, and getData appends them
     * after all edited rows.
     */
    public final ArrayList<Bundle> otherRows = new ArrayList<>();

    public ContactEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    public static LayoutInflater getInflater(ContactEditor editor) {
        return editor.inflater;
    }

    public static DialogInterface.OnClickListener createListener(ContactEditor editor, Label label, List<ContactField> fields,
            ContactEditorsGroup group) {
        return new ContactEditorClickListener(editor, fields, label, group);
    }

    /**
     * The entry of the field's kind that shows none of its fields yet, or a new empty one, so that
     * an added field starts a new row of that kind.
     */
    public static ContactEntryEditor findEditor(ContactEditor editor, ContactField field) {
        // Example: for a phone field, with the phone group holding entry A, which shows a number,
        // and entry B, which shows nothing, the result is B; with only A, a new empty phone entry
        // is added and returned. Null comes back when no kind lists the field.
        for (Map.Entry<ContactEditorModel, ContactEditorsGroup> entry : editor.groups.entrySet()) {
            if (entry.getKey().getFields().contains(field)) {
                ContactEditorsGroup group = entry.getValue();
                for (int i = 0; i < group.getContainer().getChildCount(); i++) {
                    ContactEntryEditor entryEditor = (ContactEntryEditor) group.getContainer().getChildAt(i);
                    if (!entryEditor.hasFieldWithVisibility(VISIBLE)) {
                        return entryEditor;
                    }
                }
                return editor.addEntry(group, entry.getKey(), newRow(entry.getKey()));
            }
        }
        return null;
    }

    public static ContactEntryEditor showFieldTypeDialog(ContactEditor editor, ContactField field) {
        return findEditor(editor, field);
    }

    public static void notifyContactChanged(ContactEditor editor, ContactField field) {
        editor.modified = true;
    }

    public static Bundle newRow(ContactEditorModel kind) {
        // The kind's extras are copied first and mimetype is written after them, so it wins over
        // any mimetype key the extras carry.
        Bundle row = new Bundle(kind.getExtras());
        row.putString("mimetype", kind.getMimeType());
        return row;
    }

    /**
     * Lays out the rows: every known kind gets its group, with an empty entry where the contact
     * has no row of it, so that the add button can show its fields.
     */
    public void setData(List<Bundle> rows) {
        removeAllViews();
        // setData also runs on restore, so the old views, groups and unknown rows are cleared
        // first; otherwise every row would show and save twice.
        groups.clear();
        otherRows.clear();
        for (ContactEditorModel kind : ContactKinds.entryKinds.values()) {
            ContactEditorsGroup group = (ContactEditorsGroup) inflater.inflate(R.layout.contact_editors_group, this, false);
            // groups is still empty for the first kind, so only the first group gets showDivider
            // false.
            group.bind(kind, !groups.isEmpty());
            group.getAddFieldButton().setOnClickListener(new EditorAddClickListener(this, kind, group));
            groups.put(kind, group);
            addView(group);
        }
        for (Bundle row : rows) {
            ContactEditorModel kind = ContactKinds.entryKinds.get(row.getString("mimetype"));
            if (kind == null) {
                otherRows.add(row);
            } else {
                // The entry edits a copy, so the caller's Bundle stays as it was.
                addEntry(groups.get(kind), kind, new Bundle(row));
            }
        }
        // A kind with no row still gets an empty entry; getData drops it again for as long as it
        // has no text.
        for (Map.Entry<ContactEditorModel, ContactEditorsGroup> entry : groups.entrySet()) {
            if (entry.getValue().getContainer().getChildCount() == 0) {
                addEntry(entry.getValue(), entry.getKey(), newRow(entry.getKey()));
            }
        }
    }

    public ContactEntryEditor addEntry(ContactEditorsGroup group, ContactEditorModel kind, Bundle row) {
        // Inflated with attachToRoot false so the layout parameters come from the container; the
        // view is added by hand after bind and the listener are set.
        ContactEntryEditor entryEditor = (ContactEntryEditor) inflater.inflate(R.layout.contact_entry_editor, group.getContainer(), false);
        entryEditor.bind(kind, row);
        entryEditor.setEntryListener(new ContactEntryEditorListener(this, group));
        group.getContainer().addView(entryEditor);
        return entryEditor;
    }

    /** The rows as edited: entries with no text are left out, rows of unknown kinds kept. */
    public ArrayList<Bundle> getData() {
        ArrayList<Bundle> rows = new ArrayList<>();
        for (ContactEditorsGroup group : groups.values()) {
            for (int i = 0; i < group.getContainer().getChildCount(); i++) {
                // A null row is an entry with nothing to save, and it is skipped.
                Bundle row = ((ContactEntryEditor) group.getContainer().getChildAt(i)).collectData(false);
                if (row != null) {
                    rows.add(row);
                }
            }
        }
        // Unknown rows always come last: rows [phone, X, email] with X unknown come back as
        // [phone, email, X] when phone's group precedes email's.
        rows.addAll(otherRows);
        return rows;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Saving through getData drops empty entries; setData adds them back on restore.
        return new SavedState(super.onSaveInstanceState(), getData());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast holds for state that this view saved itself in onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setData(savedState.rows);
    }

    /** The editor's state holds its rows; its field views all share one id, so they keep none. */
    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // dispatchFreezeSelfOnly calls this view's own onSaveInstanceState and skips the children.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Mirrors the save: only this view is thawed, and setData rebuilds the children from the
        // saved rows.
        dispatchThawSelfOnly(container);
    }

    /** The first entry of a kind, or null when the editor doesn't show that kind. */
    public ContactEntryEditor getFirstEntry(String mimeType) {
        ContactEditorsGroup group = groups.get(ContactKinds.entryKinds.get(mimeType));
        // An unknown mimetype finds no group and gives null; an empty container also gives null,
        // because getChildAt returns null for an index out of range.
        return group == null ? null : (ContactEntryEditor) group.getContainer().getChildAt(0);
    }

    public void onFieldChanged(ContactFieldEditor fieldEditor, int start, int end) {
        // The selection of a field shows nothing else in this editor.
    }

    /**
     * An entry whose last field was removed goes; the only one of its kind starts again empty, so
     * that the add button still has an entry to show fields in.
     */
    public void onEntryRemoved(ContactEntryEditor entryEditor) {
        // Removing an entry counts as a change even when the entry only starts again empty.
        hasChanges = true;
        LinearLayout container = (LinearLayout) entryEditor.getParent();
        // A detached entry (null parent), or the last entry of its kind, is rebound to a fresh row
        // of its own kind instead of being removed.
        if (container != null && container.getChildCount() > 1) {
            container.removeView(entryEditor);
        } else {
            entryEditor.bind(entryEditor.getKind(), newRow(entryEditor.getKind()));
        }
    }
}
