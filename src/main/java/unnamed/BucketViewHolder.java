/*
 * Recycler view holder that fills a bucket row's title, image and image-count views from a Bucket,
 * or for the entry that stands for all images. There are two forms: a spinner form that sets only
 * the title, and a dropdown form that also shows the image and count. Every bind method reaches
 * its child views through getCachedView, which searches for each id once under the root view and
 * keeps the result in a map. The Companion inflates the two row layouts and wraps each in a new
 * holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

public final class BucketViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    /**
     * Root of the inflated row; getContainerView returns it, so getCachedView searches only inside
     * this row.
     */
    public final View rootView;
    /**
     * Maps view id to the child found for it and is created on the first lookup; since rootView
     * never changes, stored views stay valid for the life of the holder.
     */
    public HashMap viewCache;

    public BucketViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.rootView = itemView;
    }

    @Override
    public View getContainerView() {
        return this.rootView;
    }

    /**
     * Sets only the title: a single line, cut with an ellipsis at the end when too long, showing
     * the bucket's display name. The image and count views are left as they were.
     */
    public final void bindSpinnerBucket(Bucket bucket) {
        Intrinsics.checkNotNullParameter(bucket, "bucket");

        TextView spinnerTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(spinnerTitleView, "spinnerTitleView");
        spinnerTitleView.setSingleLine(true);
        // Repeat lookups are served from viewCache, so the title view is searched for only once
        // per holder.
        spinnerTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(spinnerTitleView, "spinnerTitleView");
        spinnerTitleView.setEllipsize(TextUtils.TruncateAt.END);
        spinnerTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(spinnerTitleView, "spinnerTitleView");
        spinnerTitleView.setText(bucket.getDisplayName());
    }

    /**
     * Fills the title the same way as bindSpinnerBucket, then the cover image and a pluralised
     * image count. Both are made visible explicitly because bindAllImages may have hidden them on
     * an earlier use of this reused holder.
     */
    public final void bindDropdownBucket(Bucket bucket) {
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        TextView dropdownTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(dropdownTitleView, "dropdownTitleView");
        dropdownTitleView.setSingleLine(true);
        dropdownTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(dropdownTitleView, "dropdownTitleView");
        dropdownTitleView.setEllipsize(TextUtils.TruncateAt.END);
        dropdownTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(dropdownTitleView, "dropdownTitleView");
        dropdownTitleView.setText(bucket.getDisplayName());
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        ImageView imageView = (ImageView)this.getCachedView(ViewIds3.imageView);
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ViewUtils2.setVisible(imageView, true);
        // Requests bucket.getData() as a bitmap with fitCenter scaling and the image_error_color
        // placeholder, targeting the image view.
        BitmapRequestBuilder requestBuilder = ImageLoader.with(context).load(bucket.getData()).asBitmap();
        requestBuilder.placeholder(ColorIds.image_error_color);
        requestBuilder.fitCenter();
        requestBuilder.into((ImageView)this.getCachedView(ViewIds3.imageView));

        Intrinsics.checkNotNullExpressionValue(context, "context");
        Resources resources = context.getResources();
        int count = bucket.getCount();
        // getQuantityString picks the plural form that matches count and formats count into it, so
        // a count of 1 and a count of 5 can get different wording from images_count_plural.
        String quantityString = resources.getQuantityString(PluralIds.images_count_plural, count, new Object[]{count});
        Intrinsics.checkNotNullExpressionValue(quantityString, "resources.getQuantityStr…unt_plural, count, count)");
        TextView imageCountView = (TextView)this.getCachedView(ViewIds3.imageCountView);
        Intrinsics.checkNotNullExpressionValue(imageCountView, "imageCountView");
        imageCountView.setText(quantityString);
        imageCountView = (TextView)this.getCachedView(ViewIds3.imageCountView);
        Intrinsics.checkNotNullExpressionValue(imageCountView, "imageCountView");
        ViewUtils2.setVisible(imageCountView, true);
    }

    /**
     * Dropdown row for the all-images entry: a fixed all_images title, with the image and count
     * views hidden.
     */
    public final void bindAllImages() {
        TextView dropdownTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(dropdownTitleView, "dropdownTitleView");
        dropdownTitleView.setSingleLine(true);
        dropdownTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(dropdownTitleView, "dropdownTitleView");
        dropdownTitleView.setEllipsize(TextUtils.TruncateAt.END);
        dropdownTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        // setText with an int treats it as a string resource id, so the localized text is shown,
        // not the number.
        dropdownTitleView.setText(StringIds3.all_images);

        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Points the image view at Uri.EMPTY in place of any bucket image an earlier
        // bindDropdownBucket loaded into this reused holder, then hides it.
        ImageLoader.with(itemView.getContext()).load(Uri.EMPTY).into((ImageView)this.getCachedView(ViewIds3.imageView));
        ImageView imageView = (ImageView)this.getCachedView(ViewIds3.imageView);
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ViewUtils2.setVisible(imageView, false);
        TextView imageCountView = (TextView)this.getCachedView(ViewIds3.imageCountView);
        Intrinsics.checkNotNullExpressionValue(imageCountView, "imageCountView");
        ViewUtils2.setVisible(imageCountView, false);
    }

    /**
     * Spinner form of the all-images entry: sets only the title to the all_images string and
     * leaves the image and count views untouched.
     */
    public final void bindAllImagesSpinner() {
        ((TextView)this.getCachedView(ViewIds3.titleView)).setSingleLine(true);
        TextView spinnerTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        Intrinsics.checkNotNullExpressionValue(spinnerTitleView, "spinnerTitleView");
        spinnerTitleView.setEllipsize(TextUtils.TruncateAt.END);
        spinnerTitleView = (TextView)this.getCachedView(ViewIds3.titleView);
        spinnerTitleView.setText(StringIds3.all_images);
    }

    /**
     * Lazy id-to-view lookup. The map is created on the first call; a hit returns the stored view,
     * and a miss searches the container and stores the result. A null container returns null
     * without storing anything. An id that is not found is stored as null, so later calls search
     * for it again.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View container = this.getContainerView();
            if (container == null) {
                return null;
            }

            view = container.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        /**
         * Inflates the spinner row with attachToRoot false: the parent supplies only layout
         * params, and adding the row to a parent is left to the caller.
         */
        public final BucketViewHolder createSpinnerItem(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            View itemView = inflater.inflate(LayoutIds.spinner_item_bucket, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new BucketViewHolder(itemView);
        }

        /**
         * Same as createSpinnerItem but with the dropdown row layout. That layout must contain the
         * image and count views, because bindDropdownBucket null-checks them and would throw.
         */
        public final BucketViewHolder createDropdownItem(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            View itemView = inflater.inflate(LayoutIds.spinner_dropdown_item_bucket, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new BucketViewHolder(itemView);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Single shared Companion; its factory methods keep no state, so one instance serves every
     * caller.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

}
