/*
 * Draws one shared, lazily inflated view in a gap below each list item of view type 1 whose next
 * adapter item has view type 2. getItemOffsets reserves the gap as a bottom offset equal to that
 * view's height. onDrawOver then paints the view into the gap over the drawn children. Both
 * callbacks call ensureAllLanguagesView first, so the view is inflated and laid out before its
 * height is read.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;

public final class AllLanguagesDecoration extends RecyclerView.ItemDecoration {
    /**
     * Never added to the RecyclerView, so it is measured, laid out and drawn by hand. It stays
     * null until the first callback runs.
     */
    public View allLanguagesView;

    /**
     * Measures against the parent's measured width and height less its padding, combined with the
     * view's own layout params by getChildMeasureSpec. It then lays the view out at the origin, so
     * getHeight equals the measured height.
     */
    public final void layoutItemView(View view, ViewGroup viewGroup) {
        int viewGroupWidthSpec = View.MeasureSpec.makeMeasureSpec(viewGroup.getMeasuredWidth(), 1073741824);
        int viewMeasuredHeightSpec = View.MeasureSpec.makeMeasureSpec(viewGroup.getMeasuredHeight(), 0);
        view.measure(ViewGroup.getChildMeasureSpec(viewGroupWidthSpec, viewGroup.getPaddingLeft() + viewGroup.getPaddingRight(), view.getLayoutParams().width), ViewGroup.getChildMeasureSpec(viewMeasuredHeightSpec, viewGroup.getPaddingTop() + viewGroup.getPaddingBottom(), view.getLayoutParams().height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        ensureAllLanguagesView(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(itemView);
            if (holder != null) {
                int currentBindingAdapterPosition = holder.getAdapterPosition();
                // An unbound holder reports position -1, which gives type -1, and that type never
                // matches.
                int currentItemViewType = currentBindingAdapterPosition > -1 ? adapter.getItemViewType(currentBindingAdapterPosition) : -1;
                int adapterItemCount = adapter.getItemCount();
                int nextBindingAdapterPosition = currentBindingAdapterPosition + 1;
                // Past the last item the next type is -1, so the last item never gets a gap.
                // Example: types [1, 2, 1] give a gap under position 0 only.
                int nextItemViewType = adapterItemCount > nextBindingAdapterPosition ? adapter.getItemViewType(nextBindingAdapterPosition) : -1;
                if (currentItemViewType == 1 && nextItemViewType == 2) {
                    View languagesView = this.allLanguagesView;
                    if (languagesView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allLanguagesView");
                        throw null;
                    }
                    int i = languagesView.getHeight();

                    outRect.bottom = i;
                }
            }
        }
    }

    public final void ensureAllLanguagesView(ViewGroup parent) {
        if (this.allLanguagesView == null) {
            // attachToRoot is false, so the parent only supplies layout params. This block runs
            // only while the field is null, so the view keeps the size measured against the first
            // parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_all_languages, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026languages, parent, false)");
            this.allLanguagesView = view;
            View languagesView = this.allLanguagesView;
            if (languagesView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allLanguagesView");
                throw null;
            }

            this.layoutItemView(languagesView, parent);
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        ensureAllLanguagesView(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
                if (holder != null) {
                    int currentBindingAdapterPosition = holder.getAdapterPosition();
                    int currentItemViewType = currentBindingAdapterPosition > -1 ? adapter.getItemViewType(currentBindingAdapterPosition) : -1;
                    int adapterItemCount = adapter.getItemCount();
                    ++currentBindingAdapterPosition;
                    int nextItemViewType = adapterItemCount > currentBindingAdapterPosition ? adapter.getItemViewType(currentBindingAdapterPosition) : -1;
                    if (currentItemViewType == 1 && nextItemViewType == 2) {
                        // Translating to the child's bottom-left corner puts the view into the gap
                        // reserved by getItemOffsets. save and restoreToCount keep the translation
                        // from affecting later drawing.
                        int saved = canvas.save();
                        Intrinsics.checkExpressionValueIsNotNull(child, "child");

                        canvas.translate(child.getLeft(), child.getBottom());
                        View languagesView = this.allLanguagesView;
                        if (languagesView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allLanguagesView");
                            throw null;
                        }

                        languagesView.draw(canvas);
                        canvas.restoreToCount(saved);
                        // Stops at the first matching child, so at most one copy is drawn per
                        // frame even if several visible items qualify.
                        break;
                    }
                }
            }
        }

    }
}
