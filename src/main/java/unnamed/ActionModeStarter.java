/*
 * Wraps the gallery buckets fragment's toolbar as a one-argument function: given an
 * ActionMode.Callback, it finds the toolbar through the fragment's cached view lookup and returns
 * the action mode that the toolbar starts.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.ActionMode;

public final class ActionModeStarter extends FunctionBase<ActionMode> implements Function1<ActionMode.Callback, ActionMode> {
    public final GalleryBucketsFragment fragment;

    @Override
    public final ActionMode invoke(ActionMode.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Toolbar toolbar = (Toolbar) fragment._$_findCachedViewById(ViewIds3.toolbar);
        ActionMode actionMode = toolbar.startActionMode(callback);
        // Throws rather than return null when the toolbar does not start a mode, so callers always
        // get a non-null ActionMode.
        Intrinsics.checkNotNullExpressionValue(actionMode, "toolbar.startActionMode(callback)");
        return actionMode;
    }

    public ActionModeStarter(GalleryBucketsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
