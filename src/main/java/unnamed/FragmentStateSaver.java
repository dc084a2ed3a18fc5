/*
 * Fragment lifecycle callback that keeps the latest saved-state Bundle of one fragment, the one
 * FragmentStateHolder.getFragment returns for the holder, inside that holder. Creation,
 * instance-state saving and stopping each write through setSavedState, and every callback ignores
 * other fragments the manager reports. When the tracked fragment is destroyed, the callback
 * unregisters itself from the reporting manager, so the holder keeps whatever bundle was stored
 * last.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentStateSaver extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentStateHolder stateStore;

    public FragmentStateSaver(FragmentStateHolder stateStore) {
        this.stateStore = stateStore;
    }

    // Hands the bundle given for the tracked fragment to the holder.
    @Override
    public void onFragmentCreated(FragmentManager fragmentManager, Fragment f, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(f, "f");
        // A fragment created fresh, not restored, gets a null savedInstanceState, so this also
        // resets the holder's state to null.
        if (Intrinsics.areEqual(f, FragmentStateHolder.getFragment(this.stateStore))) {
            this.stateStore.setSavedState(savedInstanceState);
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment f, Bundle outState) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(f, "f");
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        if (Intrinsics.areEqual(f, FragmentStateHolder.getFragment(this.stateStore))) {
            this.stateStore.setSavedState(outState);
        }
    }

    // Captures the tracked fragment's state itself when it has not been saved yet.
    @Override
    public void onFragmentStopped(FragmentManager fragmentManager, Fragment f) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(f, "f");
        // If the manager has already saved the fragment's state, onFragmentSaveInstanceState
        // stored that bundle and it is kept. Otherwise the fragment's own onSaveInstanceState
        // fills a fresh bundle here.
        if (Intrinsics.areEqual(f, FragmentStateHolder.getFragment(this.stateStore)) && !f.isStateSaved()) {
            Bundle empty = new Bundle();
            f.onSaveInstanceState(empty);
            this.stateStore.setSavedState(empty);
        }
    }

    // Stops listening once the tracked fragment is done.
    @Override
    public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment f) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(f, "f");
        if (Intrinsics.areEqual(f, FragmentStateHolder.getFragment(this.stateStore))) {
            // This removes only this callback object; the holder and its stored bundle are left as
            // they are.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
        }
    }
}
