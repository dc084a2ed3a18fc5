/*
 * RecyclerView row holder that shows one Bucket as a thumbnail, a title and a formatted date-added
 * line. Rows are built through the shared factory, which inflates the list_item_bucket layout, and
 * bind fills the row again each time the holder is reused for another bucket. Child views are
 * found through findCachedView, which memoizes findViewById results in a map keyed by view id.
 * bind also attaches a click listener built from this holder and the bucket, and onBucketClick is
 * a settable field for a bucket callback.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public final class BucketItemViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    /**
     * Shared factory used to build holders from an inflater and a parent.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Created on first lookup; entries are only ever added, so a cached view stays in use for as
     * long as the holder lives.
     */
    public HashMap _$_findViewCache;
    public final View containerView;
    public Function1<? super Bucket, Unit> onBucketClick;

    public static final class Factory {
        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final BucketItemViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because RecyclerView adds item views itself; the parent is
            // still passed so the row's layout params are resolved against it.
            View inflate = layoutInflater.inflate(LayoutIds.list_item_bucket, viewGroup, false);
            Object holderFactory = BucketItemViewHolder.factory;
            Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
            return new BucketItemViewHolder(inflate, null);
        }
    }

    public BucketItemViewHolder(View view, DefaultConstructorMarker marker) {
        this(view);
    }

    public final Function1<Bucket, Unit> getOnBucketClick() {
        return (Function1<Bucket, Unit>) this.onBucketClick;
    }

    public final void setOnBucketClick(Function1<? super Bucket, Unit> onBucketClick) {
        this.onBucketClick = onBucketClick;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    /**
     * Every view setting is reapplied on each call, because a recycled holder still shows whatever
     * the previous bucket set.
     */
    public final void bind(Bucket bucket) {
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        // The placeholder and fitCenter are set on the request before into(), which starts the
        // load into the image view.
        BitmapRequestBuilder request = ImageLoader.with(context).load(bucket.getData()).asBitmap();
        request.placeholder(ColorIds.image_error_color);
        request.fitCenter();
        request.into((ImageView) findCachedView(ViewIds3.imageView));
        ((TextView) findCachedView(ViewIds3.titleView)).setSingleLine(true);
        TextView textView2 = (TextView) findCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(textView2, "titleView");
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        TextView textView3 = (TextView) findCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(textView3, "titleView");
        textView3.setText(bucket.getDisplayName());
        // Formats the date-added time in milliseconds with a fixed DateUtils flag set for the
        // row's context.
        String formatDateTime = DateUtils.formatDateTime(context, bucket.getDateAddedInMillis(), 131076);
        ((TextView) findCachedView(ViewIds3.dateAddedView)).setSingleLine(true);
        TextView textView5 = (TextView) findCachedView(ViewIds3.dateAddedView);
        Intrinsics.checkNotNullExpressionValue(textView5, "dateAddedView");
        textView5.setEllipsize(TextUtils.TruncateAt.END);
        TextView textView6 = (TextView) findCachedView(ViewIds3.dateAddedView);
        Intrinsics.checkNotNullExpressionValue(textView6, "dateAddedView");
        textView6.setText(formatDateTime);
        // A fresh listener is attached on every bind so that a tap refers to the bucket shown now
        // and not to one from before recycling.
        this.itemView.setOnClickListener(new ItemClickListener2(this, bucket));
    }

    public BucketItemViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * Returns the cached view for id, or looks it up under containerView and caches the result. A
     * lookup that finds nothing caches null, so that id is looked up again on the next call; a
     * null container returns null without caching anything.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View container = getContainerView();
            if (container == null) {
                return null;
            }
            view = container.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
