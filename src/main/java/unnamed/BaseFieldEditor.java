/*
 * A LinearLayout that adds no behaviour of its own; its only constructor is the two-argument one
 * that layout inflation calls, and it passes both values up unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row layout that a field editor is built on: its type button, text editor and remove button
 * are the children that the row's layout declares.
 */
public class BaseFieldEditor extends LinearLayout {

    public BaseFieldEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
