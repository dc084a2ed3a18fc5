/*
 * A single static call that sets all four edges of a view in one step.
 */
package unnamed;

import android.view.View;

/**
 * View calls that transitions make.
 */
public final class ViewUtils3 {

    /**
     * No instances: only the static method is used.
     */
    private ViewUtils3() {
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
