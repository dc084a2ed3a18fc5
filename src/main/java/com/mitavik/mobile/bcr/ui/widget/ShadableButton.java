/*
 * Button that adds ShadeHelper's shaded drawable states while its shaded flag is on, so state-list
 * drawables can react to it. The flag starts from ShadeHelper.isShaded on the view's attributes,
 * which is skipped in the layout editor. It changes through setShaded, which passes the view to
 * ShadeHelper.refreshShade.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.Shadeable;
import unnamed.ShadeHelper;

/**
 * Button that supports the shaded drawable state
 */
public final class ShadableButton extends Button implements Shadeable {
    boolean shaded = false;

    public ShadableButton (Context context) {
        this (context, null);
    }

    public ShadableButton (Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public ShadableButton (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        if (!isInEditMode ()) {
            shaded = ShadeHelper.isShaded (context, attrs, defStyle);
        }
    }

    @Override
    protected int[] onCreateDrawableState (int extraSpace) {
        // Asks for extra slots the size of the shaded state set, because mergeDrawableStates
        // writes into the array's free space and needs room there.
        final int[] drawableState = super.onCreateDrawableState (extraSpace + ShadeHelper.SHADED_STATE_SET.length);
        if (shaded)
            mergeDrawableStates (drawableState, ShadeHelper.SHADED_STATE_SET);
        return drawableState;
    }

    @Override
    public void setShaded (boolean shaded) {
        this.shaded = shaded;
        ShadeHelper.refreshShade (this);
    }
}
