/*
 * The abstract methods take and return transitions as plain Object, so a caller can drive any
 * framework's transitions through one type. The concrete helpers need no transition.
 * getBoundsOnScreen turns a view into an epicenter rectangle, and the static list helpers treat
 * null as empty and add views at most once by identity.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The transition calls that fragment transitions make, on transitions of one framework; the
 * transitions are passed as Object so that each framework's implementation casts its own.
 */
public abstract class ViewTransitionImpl {

    public abstract boolean canHandle(Object transition);

    public abstract Object copyTransition(Object transition);

    public abstract Object wrapTransition(Object transition);

    public abstract void addTargetsByView(Object transitionObj, View view, ArrayList<View> views);

    public abstract void removeTargets(Object transitionObj, ArrayList<View> views);

    public abstract void removeTarget2(Object transitionObj, View target);

    public abstract Object mergeTransitionsTogether(Object exit, Object enter, Object sharedElementTransition);

    public abstract Object wrapTransitionsTogether(Object exit, Object enter, Object sharedElementTransition);

    public abstract void addTargets(Object transitionObj, View nonExistentView, ArrayList<View> views);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void mergeTransitions(Object exit, Object enter, ArrayList<View> exitingViews,
            Object sharedElementTransition, ArrayList<View> sharedElementsIn, Object overall, ArrayList<View> enteringViews);

    public abstract void excludeTargets(Object transitionObj, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void replaceTargets(Object transitionObj, ArrayList<View> oldViews, ArrayList<View> newViews);

    public abstract void setTarget(Object transitionObj, View view);

    public abstract void setEpicenterView(Object transitionObj, View view);

    public abstract void setEpicenter(Object transitionObj, Rect epicenter);

    /**
     * The view's bounds in window coordinates.
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        // getLocationOnScreen fills this array with the x and y of the view's top-left corner.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The rectangle is built from the corner plus the view's size: a 100 by 40 view at (10,
        // 200) gives (10, 200, 110, 240).
        epicenter.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * A null list counts as empty, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Adds the view unless the list already holds that very view.
     */
    public static void addViewIfMissing(List<View> views, View view) {
        // The comparison is by identity (==), not equals, so distinct but equal views are all
        // kept; each add scans the whole list.
        for (int i = 0, size = views.size(); i < size; i++) {
            if (views.get(i) == view) {
                return;
            }
        }
        // Reached only when no element is the very same object.
        views.add(view);
    }
}
