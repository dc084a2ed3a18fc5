/*
 * Two-argument function that adds a PermissionFragment under a tag to the activity's fragment
 * manager and returns Unit. invoke casts its arguments, so callers must pass a fragment and then a
 * String.
 */
package unnamed;

import android.app.Activity;

public final class FragmentAdder extends FunctionBase implements Combiner {

    public final Activity activity;

    public FragmentAdder(Activity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        addFragment((PermissionFragment) p1, (String) p2);
        return Unit.INSTANCE;
    }

    public final void addFragment(PermissionFragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // commitAllowingStateLoss lets the add go ahead even after the activity has saved its
        // state, where commit would throw.
        this.activity.getFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }
}
