/*
 * Holds only the inflated placeholder view and no other state. Companion.create is the way to
 * build it from a LayoutInflater and a parent. The constructors taking DefaultConstructorMarker
 * just forward to the plain ones.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder плейсхолдера интереса, отображаемый во время загрузки.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final LoadingViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false, so the view gets the parent's layout params without being
            // added; the RecyclerView adds it when the holder is used.
            View itemView = inflater.inflate(LayoutIds.list_item_interest_item_loading, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            return new LoadingViewHolder(itemView, null);
        }
    }

    public LoadingViewHolder(View itemView, DefaultConstructorMarker $constructor_marker) {
        this(itemView);
    }

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }

}
