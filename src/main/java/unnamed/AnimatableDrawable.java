/*
 * Abstract Animatable drawable; subclasses must report whether they are active and seek to frames.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatableDrawable extends Drawable implements Animatable {
    public abstract boolean isActive();
    public abstract void seekFrame(int frame);
}
