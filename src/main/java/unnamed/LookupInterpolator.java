/*
 * Interpolator that maps its input through a table of evenly spaced samples, blending linearly
 * between the two samples on either side of the input.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values; step is the input distance between neighbouring samples.
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) return 1f;
        if (input <= 0f) return 0f;
        // With five values, step is 0.25. Input 0.6 gives pos 2 and progress 0.4, so the result is
        // values[2] plus 0.4 of the gap up to values[3]. The min keeps pos + 1 inside the array.
        int pos = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float progress = (input - pos * step) / step;
        return values[pos] + progress * (values[pos + 1] - values[pos]);
    }
}
