/*
 * Adds vertical spacing above each RecyclerView item except the first, with the gap size taken
 * from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacingResId;

    public ItemSpacingDecoration(int i) {
        this.spacingResId = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Adapter position 0 keeps a zero offset, so no gap appears above the list. Other
        // positions, including -1 for a view without an adapter position, get the gap.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            return;
        }
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        // The resource is resolved to pixels on every call. Only top is set; the other sides keep
        // what the superclass set.
        rect.top = context.getResources().getDimensionPixelSize(this.spacingResId);
    }
}
