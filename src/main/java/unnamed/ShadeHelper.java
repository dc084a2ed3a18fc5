/*
 * Reads the shaded flag from a view's styled attributes, and asks a view to rebuild its drawable
 * state. SHADED_STATE_SET holds the single state attribute that a shaded widget merges into its
 * drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The "shaded" state of the Shadable widgets: read from the layout's app:shaded attribute and
 * drawn through the state_shaded drawable state.
 */
public final class ShadeHelper {
    public static final int[] SHADED_STATE_SET = {R.attr.state_shaded};

    private ShadeHelper() {
    }

    public static boolean isShaded(Context context, AttributeSet attrs, int defStyle) {
        // The default style resource is 0, so only the attribute set and the defStyle attribute
        // supply the value, which is false if neither sets it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Shadable, defStyle, 0);
        try {
            return a.getBoolean(R.styleable.Shadable_shaded, false);
        } finally {
            // The recycle runs in finally, so the TypedArray is handed back even if reading the
            // value throws.
            a.recycle();
        }
    }

    public static void refreshShade(View view) {
        // Call after the shaded flag changes, so the view recomputes its drawable state and its
        // drawables can show the change.
        view.refreshDrawableState();
    }
}
