/*
 * Holds one list cell that shows a bucket image. The Companion inflates the cell, and bind fills
 * it from a BucketImage and the current Choice. Every view lookup goes through a per-holder map
 * from view id to view. bind loads the thumbnail, writes the formatted date, and shows selection
 * through the activated state and a checkbox overlay. It also installs a click listener built from
 * this holder and the image. onClickListener is kept here with a getter and setter and stays null
 * until set.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public final class BucketImageViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;
    public Function1<? super BucketImage, Unit> onClickListener;
    public final View rootView;

    public static final class Companion {

        /**
         * Inflates with attachToRoot false because the RecyclerView attaches item views itself;
         * the parent only supplies layout parameters.
         */
        public final BucketImageViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            View inflate = layoutInflater.inflate(LayoutIds.list_item_bucket_image, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
            return new BucketImageViewHolder(inflate, null);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final Function1<BucketImage, Unit> getOnClickListener() {
        return (Function1) this.onClickListener;
    }

    public final void setOnClickListener(Function1<? super BucketImage, Unit> function1) {
        this.onClickListener = function1;
    }

    @Override
    public View getContainerView() {
        return this.rootView;
    }

    public BucketImageViewHolder(View view) {
        super(view);
        this.rootView = view;
    }

    public BucketImageViewHolder(View view, DefaultConstructorMarker defaultConstructorMarker) {
        this(view);
    }

    /**
     * Sets every per-item view property on each call, including the click listener, so a recycled
     * holder keeps nothing from its previous image.
     */
    public final void bind(BucketImage bucketImage, Choice<BucketImage> choice) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "bucketImage");
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        // The placeholder colour shows while the bitmap loads, and fitCenter scales the bitmap to
        // fit inside the image view while keeping its aspect ratio.
        BitmapRequestBuilder2<Uri> request = ImageLoader.with(context).load(bucketImage.getUri()).asBitmap();
        request.placeholder(ColorIds.image_error_color);
        request.fitCenter();
        request.into((ImageView) _$_findCachedViewById(ViewIds3.imageView));
        // getDateAdded is passed straight to formatDateTime, which takes milliseconds since the
        // epoch, so the value must be in that unit.
        String formatDateTime = DateUtils.formatDateTime(context, bucketImage.getDateAdded(),
                131076);
        ((TextView) _$_findCachedViewById(ViewIds3.dateAddedView)).setSingleLine(true);
        // Single line plus end ellipsis keeps a long date on one line, cut off with an ellipsis
        // instead of wrapping.
        TextView textView = (TextView) _$_findCachedViewById(ViewIds3.dateAddedView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "dateAddedView");
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView = (TextView) _$_findCachedViewById(ViewIds3.dateAddedView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "dateAddedView");
        textView.setText(formatDateTime);
        // Selection is read from the Choice at bind time, so the holder must be bound again after
        // the Choice changes for the highlight to follow.
        boolean chosen = choice.contains(bucketImage);
        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        view.setActivated(chosen);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds3.checkboxLayout);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "checkboxLayout");
        // The checkbox frame is shown only in multiple-choice mode; inside it, the check mark view
        // is made invisible when this image is not chosen.
        ViewUtils2.setVisible(frameLayout, choice.isMultiple());
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds3.checkboxView);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "checkboxView");
        ViewUtils2.setInvisible(imageView, !chosen);
        // A new listener is created on every bind so that a click always carries the image that is
        // bound now, not one from an earlier use of this holder.
        this.itemView.setOnClickListener(new BucketImageClickListener(this, bucketImage));
    }

    /**
     * Creates the map on first use, then serves each id from it; on a miss it searches the
     * container view and stores the result. A stored null reads back as null, so that id is
     * searched again on the next call. Returns null only when there is no container view.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
