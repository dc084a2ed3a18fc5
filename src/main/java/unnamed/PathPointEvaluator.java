/*
 * Animates a PointF property along a Path through a float property: set turns the fraction into a
 * distance along the measured path, reads the position there and writes it to the wrapped
 * property.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A float property from 0 to 1 that moves a point property along a path: each fraction sets the
 * point at that share of the path's length.
 */
public class PathPointEvaluator<T> extends Property<T, Float> {
    public final Property<T, PointF> property;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final float[] position = new float[2];
    public final PointF point = new PointF();
    public float currentFraction;

    public PathPointEvaluator(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.property = property;
        this.pathMeasure = new PathMeasure(path, false);
        // The path is measured once, here; later calls reuse this length.
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return currentFraction;
    }

    @Override
    public void set(T target, Float fraction) {
        currentFraction = fraction;
        // E.g. a path 200 long at fraction 0.25 gives the point 50 along it; the tangent is not
        // needed, so null is passed.
        pathMeasure.getPosTan(pathLength * fraction, position, null);
        point.x = position[0];
        point.y = position[1];
        // The same PointF is passed on every call, with its coordinates overwritten each time.
        property.set(target, point);
    }
}
