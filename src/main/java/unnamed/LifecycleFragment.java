/*
 * Fragment that drives a Lifecycle object from its own start, stop and destroy callbacks and
 * passes low-memory events to an optional RequestManager. On attach it asks
 * RequestManagerRetriever for the lifecycle fragment of its activity's support fragment manager.
 * If that is another instance, it joins that fragment's childFragments set, and it leaves the set
 * again on detach.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.HashSet;

public class LifecycleFragment extends Fragment2 {

    /**
     * Null until setRequestManager is called; onLowMemory skips the forward while it is null.
     */
    public RequestManager requestManager;
    public final RequestManagerTreeNode noOpTracker;
    public final Lifecycle lifecycle;
    /**
     * Backed by a HashSet, so adding the same child twice keeps one entry and removing an absent
     * child does nothing.
     */
    public final HashSet<LifecycleFragment> childFragments;
    public LifecycleFragment parentFragment;

    public LifecycleFragment() {
        this(new Lifecycle());
    }

    /**
     * The lint suppression covers this non-default constructor, which lets a caller supply the
     * Lifecycle that the default constructor otherwise creates fresh.
     */
    @SuppressLint("ValidFragment")
    public LifecycleFragment(Lifecycle lifecycle) {
        this.noOpTracker = new NoOpTracker();
        this.childFragments = new HashSet();
        this.lifecycle = lifecycle;
    }

    public final void addChildFragment(LifecycleFragment childFragment) {
        this.childFragments.add(childFragment);
    }

    public final void removeChildFragment(LifecycleFragment childFragment) {
        this.childFragments.remove(childFragment);
    }

    public RequestManagerTreeNode getTracker() {
        return this.noOpTracker;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return this.requestManager;
    }

    public Lifecycle getFragmentLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.parentFragment = RequestManagerRetriever.get().getLifecycleFragment(this.getActivity().getSupportFragmentManager());
        if (this.parentFragment != this) {
            this.parentFragment.addChildFragment(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (this.requestManager != null) {
            this.requestManager.onLowMemory();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        this.lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        this.lifecycle.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.lifecycle.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (this.parentFragment != null) {
            this.parentFragment.removeChildFragment(this);
            // Clearing the reference means the next attach looks the parent up again, and it drops
            // the link to a fragment this one no longer belongs to.
            this.parentFragment = null;
        }
    }

    /**
     * Tree node with no behaviour of its own; getTracker always returns this single instance.
     */
    private class NoOpTracker implements RequestManagerTreeNode {
        public NoOpTracker() {

        }
    }
}
