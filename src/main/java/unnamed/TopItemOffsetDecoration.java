/*
 * A RecyclerView decoration that adds a top offset only above the item at adapter position 0. The
 * offset is read from a dimension resource through the fragment. Every other item keeps the
 * offsets it is given.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavik.mobile.bcr.lite.R;

public final class TopItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public final SalesforceExportFragment context;

    public TopItemOffsetDecoration(SalesforceExportFragment context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns -1 for views not bound to an adapter item, so those get
        // no offset either.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = this.context.getResources().getDimensionPixelOffset(R.dimen.salesforce_error_first_item_offset);
        }
    }
}
