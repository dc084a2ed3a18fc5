/*
 * Starts an action mode on the fragment's toolbar for a given callback, exposed as a one-argument
 * function.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.ActionMode;

/**
 * Launches a {@link ActionMode toolbar action mode}.
 */
public final class ToolbarActionModeStarter extends FunctionBase<ActionMode> implements Function1<ActionMode.Callback, ActionMode> {
    public final BucketImagesFragment fragment;

    @Override
    public final ActionMode invoke(ActionMode.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The toolbar is looked up through the fragment's view cache on each call.
        Toolbar toolbar = (Toolbar)this.fragment.findViewCached(ViewIds3.toolbar);
        ActionMode mode = toolbar.startActionMode(callback);
        // Throws if the toolbar returns no action mode, so callers always receive a non-null mode.
        Intrinsics.checkNotNullExpressionValue(mode, "toolbar.startActionMode(callback)");
        return mode;
    }

    public ToolbarActionModeStarter(BucketImagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
