/*
 * Finds its title, container, add button and divider once inflated, and watches the container's
 * children through ContactEditorsChildListener; bind then gives it a kind's label and the divider
 * flag. The view fields stay null until onFinishInflate, so bind and the getters need the group to
 * be inflated from a layout.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.ContactEditorModel;
import unnamed.ContactEditorsChildListener;

/**
 * The part of the contact editor that holds the entries of one kind: its title, the entries'
 * container, the add-field button and the divider above it. The title (and the divider, for every
 * group but the first) shows once the container holds an entry.
 */
public class ContactEditorsGroup extends LinearLayout {
    public TextView titleView;
    public LinearLayout container;
    public View addFieldButton;
    public View dividerView;
    public CharSequence label;
    public boolean showDivider;

    public ContactEditorsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static TextView getTitleView(ContactEditorsGroup group) {
        return group.titleView;
    }

    public static boolean shouldShowDivider(ContactEditorsGroup group) {
        return group.showDivider;
    }

    public static View getDividerView(ContactEditorsGroup group) {
        return group.dividerView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // All four views are found by id in the inflated layout; without R.id.group_container, the
        // listener call below fails on null.
        titleView = (TextView) findViewById(android.R.id.title);
        container = (LinearLayout) findViewById(R.id.group_container);
        addFieldButton = findViewById(R.id.button_add_field);
        dividerView = findViewById(R.id.divider);
        container.setOnHierarchyChangeListener(new ContactEditorsChildListener(this));
    }

    /**
     * The divider flag is only stored here and handed out by shouldShowDivider; the label is kept
     * for getLabel.
     */
    public void bind(ContactEditorModel kind, boolean showDivider) {
        this.label = kind.getLabel(getContext());
        this.showDivider = showDivider;
        titleView.setText(label);
    }

    public LinearLayout getContainer() {
        return container;
    }

    public View getAddFieldButton() {
        return addFieldButton;
    }

    public CharSequence getLabel() {
        return label;
    }
}
