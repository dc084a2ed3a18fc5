/*
 * Contract for building a PropertyValuesHolder that animates a PointF property along a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public interface PathAnimatorFactory {

    PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path);
}
