package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hides the overlay drawable of the parent and restores the target view's alpha when the animation ends.
 */
public class BitmapFadeAnimatorListener extends AnimatorListenerAdapter {
    public final OverlayContainer container;
    public final ViewGroup parent;
    public final BitmapDrawable overlayDrawable;
    public final View targetView;
    // Alpha of targetView will be set to targetAlpha value
    public final float targetAlpha;

    public BitmapFadeAnimatorListener(OverlayContainer container, ViewGroup parent, BitmapDrawable overlayDrawable,
                                      View targetView, float targetAlpha) {
        super();
        this.container = container;
        this.parent = parent;
        this.overlayDrawable = overlayDrawable;
        this.targetView = targetView;
        this.targetAlpha = targetAlpha;
    }

    /**
     * The overlay and the alpha are both reset on end; the adapter does not call this on cancel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // The drawable is hidden before the real view's alpha is set.
        ViewOverlayUtils.overlayOf(parent).hideDrawable(overlayDrawable);
        ViewOverlayUtils.setAlpha(targetView, targetAlpha);
    }
}
