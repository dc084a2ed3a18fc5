/*
 * Draws a one-pixel line along the bottom of each row that is currently attached to the list.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin divider under each language row.
 */
public final class LanguageItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public LanguageItemDecoration() {
        // An ARGB value: black with a low alpha, so the line is a faint grey over whatever lies
        // behind it.
        paint.setColor(0x1F000000);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle covers the child's last pixel row, from its left edge to its right
            // edge. Only attached children are looped over, so rows scrolled off screen get no
            // line.
            canvas.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
        }
    }
}
