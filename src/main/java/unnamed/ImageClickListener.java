/*
 * One listener is made for each image and captures that image with its holder.
 */
package unnamed;

import android.view.View;

/**
 * Click listener bound to one image of the card finder's strip; it forwards the image to the
 * listener the view holder has at click time, and drops the click when there is none.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final BucketImage image;

    public ImageClickListener(ItemViewHolder holder, BucketImage image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time rather than stored, so one set on the holder later
        // still receives the click.
        Function1<BucketImage, Unit> listener = holder.getClickListener();
        if (listener != null) {
            listener.invoke(image);
        }
    }
}
