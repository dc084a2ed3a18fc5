/*
 * Exposes one Fragment2 as a FragmentViewContainer. View lookups go to the fragment's current
 * mView, and instantiation is delegated to its mHost.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class FragmentHostWrapper extends FragmentViewContainer {
    public final Fragment2 fragment;

    public FragmentHostWrapper(Fragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public View findViewById(int id) {
        // This throws instead of returning null, so callers can check hasView first to avoid the
        // exception.
        if (fragment.mView == null) {
            throw new IllegalStateException("Fragment does not have a view");
        }
        return fragment.mView.findViewById(id);
    }

    @Override
    public Fragment2 instantiate(Context context, String className, Bundle arguments) {
        return fragment.mHost.instantiate(context, className, arguments);
    }

    @Override
    public boolean hasView() {
        return (fragment.mView != null);
    }
}
