/*
 * Finds a child view by id and caches it in a SparseArray stored as the item view's tag, so each
 * id is searched once per item view.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    public static <T extends View> T findCachedView(View itemView, int id) {
        // The tag must be unset or already this SparseArray; any other tag makes the cast throw
        // ClassCastException.
        SparseArray<View> viewsCache = (SparseArray<View>)itemView.getTag();
        if (viewsCache == null) {
            viewsCache = new SparseArray<View>();
            itemView.setTag(viewsCache);
        }
        View childView = viewsCache.get(id);
        // An id that is not found is stored as null and searched for again on the next call; the
        // returned view is cast to whatever T the caller expects.
        if (childView == null) {
            childView = itemView.findViewById(id);
            viewsCache.put(id, childView);
        }
        return (T)childView;
    }

}
