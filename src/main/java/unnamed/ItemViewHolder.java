/*
 * RecyclerView holder for one image cell in a bucket list. The companion inflates the cell layout
 * and wraps it. bindItem then loads the image, shows the new label, marks selection from the given
 * choice and installs a click listener built from this holder and the image. Child views come from
 * findCachedView, which memoises findViewById results per id in a lazily created map, so each id
 * found is looked up in the container only once per holder.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Starts as null until set. getClickListener casts the wildcard type to an exact Function1
     * when it returns this.
     */
    public Function1<? super BucketImage, Unit> clickListener;
    /**
     * Created on the first findCachedView call. A null lookup result is stored but is looked up
     * again next time, because a null from get counts as a miss.
     */
    public HashMap _$_findViewCache;

    /**
     * Takes a marker argument and simply delegates to the one-argument constructor. The
     * companion's create uses it.
     */
    public ItemViewHolder(View containerView, DefaultConstructorMarker marker) {
        this(containerView);
    }

    public final Function1<BucketImage, Unit> getClickListener() {
        return (Function1<BucketImage, Unit>) this.clickListener;
    }

    public final void setClickListener(Function1<? super BucketImage, Unit> clickListener) {
        this.clickListener = clickListener;
    }


    public final void bindItem(BucketsViewState.InterestItem.ImageItem imageItem, Choice<BucketImage> choice) {
        Intrinsics.byte_(imageItem, "imageItem");
        Intrinsics.byte_(choice, "choice");
        Context context = this.itemView.getContext();
        BucketImage image = imageItem.getBucketImage();
        Uri uri = image.getUri();
        // The image URI is loaded as a bitmap, with the error color as placeholder, scaled to fit
        // inside the image view.
        BitmapRequestBuilder2<Uri> request = ImageLoader.with(context).load(uri).asBitmap();
        request.placeholder(ColorIds.image_error_color);
        request.fitCenter();
        request.into((ImageView) this.findCachedView(ViewIds3.imageView));
        TextView labelNewView = (TextView) this.findCachedView(ViewIds3.labelNewView);
        Intrinsics.try_(labelNewView, "labelNewView");
        ViewUtils2.setVisible(labelNewView, imageItem.isNew());
        // Whether the choice holds this image sets two things: the activated state of the whole
        // cell and the visibility of checkboxView, which gets !selected. The checkbox layout is
        // shown only for multiple choice.
        boolean selected = choice.contains(image);
        View itemView = this.itemView;
        Intrinsics.try_(itemView, "itemView");
        itemView.setActivated(selected);
        FrameLayout checkboxLayout = (FrameLayout) this.findCachedView(ViewIds3.checkboxLayout);
        Intrinsics.try_(checkboxLayout, "checkboxLayout");
        ViewUtils2.setVisible(checkboxLayout, choice.isMultiple());
        ImageView checkboxView = (ImageView) this.findCachedView(ViewIds3.checkboxView);
        Intrinsics.try_(checkboxView, "checkboxView");
        ViewUtils2.setVisibleOrInvisible(checkboxView, !selected);
        // A new listener replaces the old one on every bind, so a recycled holder never keeps the
        // previous image's listener.
        ImageClickListener imageClickListener = new ImageClickListener(this, image);
        this.itemView.setOnClickListener(imageClickListener);
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    public final View containerView;

    public ItemViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }


    /**
     * Returns null only when the container view is null. Otherwise a miss calls findViewById on
     * the container and caches the result under the id.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View container = this.getContainerView();
            if (container == null) {
                return null;
            }

            view = container.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }


    public static final class Companion {

        public final ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.byte_(inflater, "inflater");
            Intrinsics.byte_(parent, "parent");
            // attachToRoot is false because RecyclerView adds the item view itself. Attaching it
            // here would give the view a parent too early.
            View itemView = inflater.inflate(LayoutIds.list_item_interest_item_image, parent, false);
            Intrinsics.try_(itemView, "itemView");
            return new ItemViewHolder(itemView, null);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }
}
