/*
 * Holds views and their TransitionValues, along with lookups of views by int id, by key and by
 * string name.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewStateStore {
    public final Map2<View, TransitionValues> viewInfos = new Map2<>();
    public final SparseArray<View> idViews = new SparseArray<>();
    public final KeyedArray<View> viewList = new KeyedArray<>();
    public final Map2<String, View> nameViews = new Map2<>();
}
