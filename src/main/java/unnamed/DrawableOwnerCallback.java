/*
 * Relays a child drawable's invalidate, schedule and unschedule requests to the owner drawable's
 * invalidateSelf, scheduleSelf and unscheduleSelf, so they travel on through the owner's own
 * callback. The requesting drawable passed as who is ignored, and every request is handled as if
 * it came from the owner.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableOwnerCallback implements Drawable.Callback {
    public final Drawable owner;

    @Override
    public void invalidateDrawable(Drawable who) {
        owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        owner.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        owner.unscheduleSelf(what);
    }

    public DrawableOwnerCallback(Drawable owner) {
        this.owner = owner;
    }
}
