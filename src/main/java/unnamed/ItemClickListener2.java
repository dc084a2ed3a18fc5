/*
 * Click listener bound to one Bucket that passes it to the view holder's onBucketClick function.
 * The function is read at each click, so a later replacement takes effect and a null function
 * makes the click do nothing.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final Bucket item;
    public final BucketItemViewHolder presenter;

    public ItemClickListener2(BucketItemViewHolder bucketItemViewHolder, Bucket bucket) {
        this.presenter = bucketItemViewHolder;
        this.item = bucket;
    }

    @Override
    public final void onClick(View it) {
        Function1<Bucket, Unit> itemClickListener = this.presenter.getOnBucketClick();
        if (itemClickListener != null) {
            Unit unit = itemClickListener.invoke(this.item);
        }
    }
}
