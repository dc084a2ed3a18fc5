/*
 * Shows an animated drawable in an ImageView, starting it at a stored frame once it is loaded. The
 * start and stop callbacks then start and stop whatever drawable was last delivered. An inactive,
 * near-square drawable shown in a near-square view is wrapped so that it is sized to the view
 * width.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

public class AnimatableImageTarget extends ImageViewTarget<AnimatableDrawable> {
    /**
     * Stays null until the first resource arrives, so onStart and onStop do nothing before then.
     */
    public AnimatableDrawable animatable;
    public int frame;

    public AnimatableImageTarget(ImageView view) {
        // A frame of -1 is passed to seekFrame when no frame is given.
        this(view, -1);


    }

    @Override
    public void setResource(AnimatableDrawable resource) {

        view.setImageDrawable(resource);

    }

    @Override
    public void onStart() {

        AnimatableImageTarget animatableImageTarget = this;

        Animatable animatable = animatableImageTarget.animatable;

        if (animatable != null) {

            animatable.start();

        }

    }

    @Override
    public void onStop() {

        AnimatableImageTarget animatableImageTarget = this;

        Animatable animatable = animatableImageTarget.animatable;

        if (animatable != null) {

            animatable.stop();


        }

    }

    public AnimatableImageTarget(ImageView view, int frame) {
        super(view);
        this.frame = frame;
    }

    @Override
    public void onResourceReady (AnimatableDrawable resource, Transition3<? super AnimatableDrawable> animation) {
        AnimatableDrawable srcResource = resource;

        if (resource.isActive()) {

            resource = srcResource;

        } else {

            // A zero height gives an infinite or NaN ratio, which fails the square test and keeps
            // the source drawable.
            float drawableRatio = (float) view.getWidth() / view.getHeight();

            float animatableRatio = (float) srcResource.getIntrinsicWidth() / srcResource.getIntrinsicHeight();

            // Ratios within 0.05 of 1 count as square. For example, a 100x104 view gives about
            // 0.962, a gap of about 0.038, so it is square.
            boolean isDrawableSquare = Math.abs(drawableRatio - 1.0F) <= 0.05F;

            boolean isAnimatableSquare = Math.abs(animatableRatio - 1.0F) <= 0.05F;

            if (!isDrawableSquare || !isAnimatableSquare) {

                resource = srcResource;

            } else {

                SquareDrawable zoomer = new SquareDrawable(srcResource, view.getWidth());

                resource = zoomer;


            }

        }

        // The parent class is called first, and only then is the chosen drawable stored, moved to
        // the stored frame and started.
        super.onResourceReady(resource, animation);

        this.animatable = resource;

        resource.seekFrame(this.frame);

        resource.start();

    }


}
