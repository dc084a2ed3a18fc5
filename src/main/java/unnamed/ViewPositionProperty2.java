/*
 * Property that moves a view by its top-left corner without resizing it; only writing is
 * supported, and reads return null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class ViewPositionProperty2 extends Property<View, PointF> {
    public ViewPositionProperty2(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(View view, PointF pointF) {
        // Coordinates are rounded. For example, (10.6, 3.2) places the view at left 11 and top 3,
        // and keeps its current width and height.
        int round = Math.round(pointF.x);
        int round2 = Math.round(pointF.y);
        ViewUtils3.setLeftTopRightBottom(view, round, round2, round + view.getWidth(), round2 + view.getHeight());
    }

    @Override
    public PointF get(View view) {
        return null;
    }
}
