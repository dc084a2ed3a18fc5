/*
 * Looks up a view by id, null-checks it, and returns it cast to the caller's type.
 */
package unnamed;

import android.view.View;

public class ViewFinder2 {
    public static <V extends View> V findView(View view, int res) {
        View store = view.findViewById(res);
        ViewNullChecker.checkNotNull(store);
        return (V) store;
    }
}
