/*
 * Write-only PointF property for animators, such as path animations; each set writes a new left
 * and top through ViewUtils while right and bottom stay put.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

/**
 * Animatable property that moves a view's left-top corner while keeping its right and bottom
 * edges.
 */
public final class ViewTopLeftProperty extends Property<View, PointF> {
    public ViewTopLeftProperty(Class type, String name) {
        // type and name pass unchanged to Property.
        super(type, name);
    }

    @Override
    public PointF get(View object) {
        // Always null, so this property can be set but never read; animators need explicit start
        // values.
        return null;
    }

    @Override
    public void set(View object, PointF value) {
        // Rounds to whole pixels; moving left or top past right or bottom inverts the bounds.
        ViewUtils.setLeftTopRightBottom(object, Math.round(value.x), Math.round(value.y), object.getRight(), object.getBottom());
    }
}
