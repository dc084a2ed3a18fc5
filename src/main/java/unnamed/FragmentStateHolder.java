/*
 * Keeps one fragment's saved-state Bundle and, on construction, registers a FragmentStateSaver
 * built around this holder with that fragment's FragmentManager.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentStateHolder {
    public final Fragment fragment;
    public final FragmentStateSaver callback;

    /**
     * Null until set. The getter and setter hand over the same Bundle reference without copying
     * it.
     */
    public Bundle savedState;

    public static final Fragment getFragment(FragmentStateHolder holder) {
        return holder.fragment;
    }

    public final Bundle getSavedState() {
        return this.savedState;
    }

    public final void setSavedState(Bundle bundle) {
        this.savedState = bundle;
    }

    public FragmentStateHolder(Fragment fragment) {
        this.fragment = fragment;
        this.callback = new FragmentStateSaver(this);
        // requireFragmentManager throws IllegalStateException when the fragment has no manager
        // yet, so the holder must be created after the fragment is added.
        FragmentManager requireFragmentManager = this.fragment.requireFragmentManager();
        // Passing false registers the callbacks non-recursively, so lifecycle events of child
        // fragments are not reported.
        requireFragmentManager.registerFragmentLifecycleCallbacks(this.callback, false);
    }
}
