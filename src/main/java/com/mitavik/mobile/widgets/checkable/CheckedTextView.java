/*
 * A clickable TextView that keeps its own checked flag. A click first flips the flag through
 * toggle and setChecked, and only then runs the normal click handling. Every real change refreshes
 * the drawable state and then calls the single registered listener. onCreateDrawableState adds
 * state_checked, so that state selectors in the backgrounds or compound drawables can react to it.
 */
package com.mitavik.mobile.widgets.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.CheckableWidget;

/**
 * A text view that toggles its checked state on click and tells its listener; its drawables
 * follow the checked state.
 */
public class CheckedTextView extends TextView implements CheckableWidget {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;
    private CheckableWidget.OnCheckedChangeListener listener;

    public CheckedTextView(Context context) {
        this(context, null);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable is forced on, so that taps reach performClick even when the layout leaves
        // clickable off.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The flag is toggled before super.performClick, so click listeners already see the new
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setOnCheckedChangeListener(CheckableWidget.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing. The listener hears only real changes, and
        // a listener that calls back with the same value does not loop.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room for the state_checked
        // entry.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
