/*
 * Wraps the point property and the path in a PathPointEvaluator, which ofFloat animates as a float
 * property from 0 to 1.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathPropertyValuesFactory implements PathAnimatorFactory {

    @Override
    public PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofFloat(new PathPointEvaluator(property, path), 0f, 1f);
    }

}
