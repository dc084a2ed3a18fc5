/*
 * A Runnable that, when run, assigns transition names to paired views: for each index below count,
 * the source view gets the source name and the target view the target name. The four lists are
 * kept by reference, so their contents at run time are what get applied.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class TransitionNameSetter implements Runnable {
    public final ViewTransitionImpl owner;

    public final int count;

    public final ArrayList sourceViews;

    public final ArrayList sourceNames;

    public final ArrayList targetViews;

    public final ArrayList targetNames;

    public TransitionNameSetter(ViewTransitionImpl viewTransitionImpl, int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
        this.owner = viewTransitionImpl;
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public void run() {
        // Every list must hold at least count entries, or get throws IndexOutOfBoundsException;
        // elements must be a View or a String, else the casts fail.
        for (int i = 0; i < this.count; i++) {
            // 更新
            FragmentUtils.setTransitionName((View)this.sourceViews.get(i), (String)this.sourceNames.get(i));
            // Target names are applied in the same pass and at the same index as the matching
            // source.
            FragmentUtils.setTransitionName((View)this.targetViews.get(i), (String)this.targetNames.get(i));
        }
    }
}
