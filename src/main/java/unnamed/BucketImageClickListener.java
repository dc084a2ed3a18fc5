/*
 * Created for one image cell with the holder and the image that the cell shows.
 */
package unnamed;

import android.view.View;

/**
 * Click listener bound to one image cell; it forwards the image to the listener the view holder has
 * at click time, and drops the click when there is none.
 */
public final class BucketImageClickListener implements View.OnClickListener {
    public final BucketImageViewHolder holder;
    public final BucketImage image;

    public BucketImageClickListener(BucketImageViewHolder holder, BucketImage image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read on each click rather than at bind time, so a listener set or
        // cleared after binding takes effect at once.
        Function1<BucketImage, Unit> listener = holder.getOnClickListener();
        if (listener != null) {
            listener.invoke(image);
        }
    }
}
