/*
 * Animatable property on a View's bottom-right corner: set keeps left and top and moves right and
 * bottom to the rounded point. get always returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class ViewPositionProperty extends Property<View, PointF> {

    public ViewPositionProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(View view, PointF point) {
        // Example: point (120.6, 80.4) on a view with left 10 and top 20 gives bounds 10, 20, 121,
        // 80.
        ViewUtils3.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
    }

    @Override
    public PointF get(View view) {
        return null;
    }
}
