/*
 * A text box that, when its input type equals 16, keeps two forms of a date: a display form shown
 * on screen and a storage form held in editableText. setText turns incoming storage-form strings
 * into display text and remembers the original; updateDateText writes both forms from calendar;
 * and getText hands back the storage form whenever one is held. For such fields, setInputType
 * swaps typing for a click listener and a focus listener. Selection changes are forwarded to an
 * optional SelectionListener.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import unnamed.DateClickListener;
import unnamed.DateFocusListener;
import unnamed.DateFormatter;
import unnamed.DateSetListener;

/**
 * EditText extension to support change text behavior for dates (date_time)
 */
public class ExtendedEditText extends EditText {

    public interface SelectionListener {
        void onSelectionChanged(TextView view, int start, int end);
    }

    public Context context;
    public SelectionListener selectionListener;

    /**
     * Storage form of the current date. Empty means none is held, and getText then falls back to
     * the displayed text.
     */
    public Editable editableText = Editable.Factory.getInstance().newEditable("");

    public ExtendedEditText(Context context) {
        super(context);
        setContext(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }
 
    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public static Calendar getCalendar(ExtendedEditText text) {
        return text.calendar;
    }

    public static Editable editableTextOf(ExtendedEditText text) {
        return text.editableText;
    }

    public static void updateDateText(ExtendedEditText text) {
        text.updateDateText();
    }

    public static Context contextOf(ExtendedEditText text) {
        return text.context;
    }

    public static DatePickerDialog.OnDateSetListener dateSetListenerOf(ExtendedEditText text) {
        return text.dateSetListener;
    }

    public static View.OnClickListener clickListenerOf(ExtendedEditText text) {
        return text.clickListener;
    }

    /**
     * The date currently chosen for the field, which updateDateText renders.
     */
    public final Calendar calendar = Calendar.getInstance();

    public final DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

    public final void updateDateText() {
        Date date = calendar.getTime();

        // send to EditText and storage correct values
        setText(DateFormatter.formatDisplay(date));
        // Assigned after setText so the storage form set here wins over anything the setText
        // override stored.
        editableText = Editable.Factory.getInstance().newEditable(DateFormatter.formatStorage(date));
    }

    public final OnClickListener clickListener = new DateClickListener(this);

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Forwarded only once a listener has been set.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(this, selStart, selEnd);
        }
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);

        // 16 is the input type of date fields
        if (getInputType() == 16) {
            setOnClickListener(clickListener);
            // With touch focus off, a tap triggers the click listener instead of opening the
            // keyboard.
            setFocusableInTouchMode(false);

            OnFocusChangeListener focusChanger = new DateFocusListener(this);
            setOnFocusChangeListener(focusChanger);
        }
    }
    
    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (getInputType() == 16) {
            if (!TextUtils.isEmpty(text)) {
                String dateString = text.toString();
                // A 19-character string containing both ':' and '-' is taken as storage form. Any
                // other non-empty text is shown as given, and the held storage form is left as it
                // was.
                if (
                    (dateString.length() == 19)
                    && (dateString.indexOf(':') != -1) 
                    && (dateString.indexOf('-') != -1)
                ) {
                    // text is in the storage date format
                    text = DateFormatter.parseStorage(dateString);
                    editableText = Editable.Factory.getInstance().newEditable(dateString);
                }                
            } else {
                // Empty or null text also drops the held storage form, so getText then returns the
                // empty display text.
                editableText = Editable.Factory.getInstance().newEditable("");
            }
        }
        super.setText(text, type);
    }
    
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Editable getText() {
        // Non-date fields always return the displayed text.
        if (getInputType() == 16 && editableText.length() > 0) {
            return editableText;
        } else {
            return super.getText();
        }
    }
    
}
