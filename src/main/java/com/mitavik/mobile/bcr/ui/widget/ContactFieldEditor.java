/*
 * Shows one field row of a contact entry: a type button, a text box and a remove button.
 * onFinishInflate finds these views and wires them to listener objects that call back into this
 * class. Text, focus and selection events go out through a single FieldListener, which the entry
 * editor sets and clears. setField must follow inflation, since it sets the text box's input type,
 * and that can switch the box into date mode.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.BaseFieldEditor;
import unnamed.ContactField;
import unnamed.ContactFieldEditorTextWatcher;
import unnamed.ContactFieldLongClickListener;
import unnamed.ContactFieldTextListener;
import unnamed.FieldFocusListener;
import unnamed.RemoveButtonClickListener;
import unnamed.TypeButtonClickListener;

public class ContactFieldEditor extends BaseFieldEditor {

    /**
     * Implemented by the owning entry. Each notify method here checks for null, so events are
     * dropped while no listener is set.
     */
    public interface FieldListener {

        void onTypeRequested(ContactFieldEditor fieldEditor);

        void onFieldChanged(ContactFieldEditor fieldEditor);

        boolean onFieldRemoved(ContactFieldEditor fieldEditor, boolean validate);

        void onSelectionChanged(ContactFieldEditor field, int start, int end);
    }

    public ContactField field;
    public FieldListener listener;
    public TextView typeButton;
    public ExtendedEditText textEditor;
    public View removeButton;

    public ContactFieldEditor(Context context) {
        this(context, null);
    }

    public ContactFieldEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FieldListener getListener(ContactFieldEditor editor) {
        return editor.listener;
    }

    public void notifyFieldChanged() {
        if (listener != null) {
            listener.onFieldChanged(this);
        }
    }
    
    public void hideTypeButton() {
    	typeButton.setVisibility(GONE);
    }
    
    public void onFocusChanged(View view, boolean active) {
    	// view is assumed to be a TextView. On gaining focus the current selection is reported; on
    	// losing focus nothing is sent.
    	TextView textView = (TextView) view;
    	if (active && listener != null) {
    		listener.onSelectionChanged(this, textView.getSelectionStart(), textView.getSelectionEnd());
    	}
    }
    
    public void notifySelectionChanged(int start, int end) {
        if (listener != null) {
            listener.onSelectionChanged(this, start, end);
        }
    }

    public final void setupClickListeners() {
    	typeButton.setOnClickListener(new TypeButtonClickListener(this));
    	removeButton.setOnClickListener(new RemoveButtonClickListener(this));
    	removeButton.setOnLongClickListener(new ContactFieldLongClickListener(this));
    	
        textEditor.setOnFocusChangeListener(new FieldFocusListener(this));
        textEditor.setSelectionListener(new ContactFieldTextListener(this));
    }

    public final void setupTextWatcher() {
        textEditor.addTextChangedListener(new ContactFieldEditorTextWatcher(this));
    }

    public ContactField getField() {
        return field;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        typeButton = (TextView) findViewById(R.id.button_type);
        textEditor = (ExtendedEditText) findViewById(R.id.edit_entry_field);
        removeButton = findViewById(R.id.button_remove);
        // Listeners are attached only after the three child views are looked up, since each
        // listener is wired to one of them.
        setupClickListeners();
        setupTextWatcher();
    }

    public boolean validateAndRemove(boolean isClicked) {
        // Example: removing a field holding "  " validates even without a click, while a field
        // holding "Ann" validates only when isClicked is true. With no listener, the call returns
        // false.
        boolean blank = !TextUtils.isGraphic(getText());
        boolean validate = isClicked || blank;

        if (listener != null) {
            return listener.onFieldRemoved(this, validate);
        } else {
            return false;
        }
    }

    public void setField(ContactField field) {
        this.field = field;
        // For a date field this also gives the text box its date click and focus handling.
        textEditor.setInputType(this.field.getInputType());
    }

    public void setFieldListener(FieldListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        this.textEditor.setText(text);
    }

    public void setTypeText(CharSequence typeText) {
        typeButton.setText(typeText);
    }

    /**
     * For date fields this may be the stored date form rather than the displayed text.
     */
    public CharSequence getText() {
        return textEditor.getText();
    }
    
}
