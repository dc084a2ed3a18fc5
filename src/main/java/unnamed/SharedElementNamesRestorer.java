/*
 * A Runnable that sets transition names back on two parallel sets of views. For each index below
 * count, the incoming view gets the incoming name and the outgoing view gets the outgoing name at
 * that same index.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Gives the shared elements back their own transition names, pair by pair, once the transition
 * has read the swapped ones.
 */
public class SharedElementNamesRestorer implements Runnable {
    public final TransitionHelper owner;
    public final int count;
    public final ArrayList<View> incomingViews;
    public final ArrayList<String> incomingNames;
    public final ArrayList<View> outgoingViews;
    public final ArrayList<String> outgoingNames;

    public SharedElementNamesRestorer(TransitionHelper owner, int count, ArrayList<View> incomingViews,
            ArrayList<String> incomingNames, ArrayList<View> outgoingViews, ArrayList<String> outgoingNames) {
        this.owner = owner;
        this.count = count;
        this.incomingViews = incomingViews;
        this.incomingNames = incomingNames;
        this.outgoingViews = outgoingViews;
        this.outgoingNames = outgoingNames;
    }

    @Override
    public void run() {
        // All four lists are read at the same index, so each must hold at least count entries in
        // matching order. A count of zero does nothing.
        for (int i = 0; i < count; i++) {
            FragmentUtils.setTransitionName(incomingViews.get(i), incomingNames.get(i));
            FragmentUtils.setTransitionName(outgoingViews.get(i), outgoingNames.get(i));
        }
    }
}
