/*
 * Base for transition support. Subclasses supply the operations on transition objects, passed as
 * Object, and this class holds the view-tree helpers they share. The helpers collect visible or
 * named views, build target lists without duplicates, and compute screen bounds. They also move
 * transition names from outgoing to incoming shared elements, queuing a restore for the scene
 * root's next pre-draw.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TransitionHelper {

    public abstract void addTarget(Object obj, View view);

    public abstract void addTargets(Object obj, ArrayList<View> arrayList);

    public abstract void addTargetsByView(Object obj, View view, ArrayList<View> arrayList);

    public abstract void beginDelayedTransition(ViewGroup viewGroup, Object obj);

    public abstract boolean canHandle(Object obj);

    public abstract Object copyTransition(Object obj);

    public abstract void excludeTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3);

    public abstract void removeTarget(Object obj, View view);

    public abstract void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void scheduleRemoveTargets(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3,
            ArrayList<View> arrayList2, Object obj4, ArrayList<View> arrayList3);

    public abstract void setEpicenter(Object obj, Rect rect);

    public abstract void setEpicenterView(Object obj, View view);

    public abstract void setSharedElementTargets(Object obj, View view, ArrayList<View> arrayList);

    public abstract Object wrapTransition(Object obj);

    public abstract Object wrapTransitionsTogether(Object obj, Object obj2, Object obj3);

    /**
     * Uses screen coordinates: a 100x50 view at screen position (10, 20) gives the rect (10, 20,
     * 110, 70).
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        epicenter.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }

    /**
     * Returns each view's transition name in list order and clears that name on the view; the
     * returned list is what restores the names later.
     */
    public ArrayList<String> captureTransitionNames(ArrayList<View> arrayList) {
        ArrayList<String> names = new ArrayList();
        int count = arrayList.size();
        for (int i = 0; i < count; i++) {
            View view = (View) arrayList.get(i);
            names.add(FragmentUtils.getTransitionName(view));
            FragmentUtils.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * Gives each named view of the first list's name to a view of the second list. The name is
     * mapped through renamedViews, and the target is the view at the index where the third list
     * holds the mapped name. The loop runs over the second list's size, so the first list needs at
     * least that many views, and each named view needs a map entry. Original names are kept in
     * order for the restorer queued on pre-draw.
     */
    public void mapSharedElements(View sceneRoot, ArrayList<View> arrayList, ArrayList<View> arrayList2, ArrayList<String> arrayList3, Map<String, String> renamedViews) {
        int targetCount = arrayList2.size();
        final ArrayList<String> originalTargetNames = new ArrayList();
        for (int i = 0; i < targetCount; i++) {
            View view = (View) arrayList.get(i);
            String name = FragmentUtils.getTransitionName(view);
            originalTargetNames.add(name);
            if (name != null) {
                FragmentUtils.setTransitionName(view, null);
                // Example: a view named a, with a mapped to b and b at index 2 of the name list,
                // passes a to the view at index 2 of the second list.
                String newName = (String) renamedViews.get(name);
                for (int j = 0; j < targetCount; j++) {
                    if (!newName.equals(arrayList3.get(j))) {
                    } else {
                        FragmentUtils.setTransitionName((View) arrayList2.get(j), name);
                        break;
                    }
                }
            }
        }
        OneShotPreDraw.add(sceneRoot, new SharedElementNamesRestorer(this, targetCount, arrayList2, arrayList3,
                arrayList, originalTargetNames));
    }

    /**
     * Returns true for a null list as well as an empty one.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Adds visible leaf views and visible transition groups. A view that is not VISIBLE is skipped
     * along with its whole subtree, and a transition group is added as one entry without visiting
     * its children.
     */
    public void collectVisibleViews(ArrayList<View> views, View view) {
        if (view.getVisibility() == 0) {
            if (view instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view;
                if (ViewGroupUtils.isTransitionGroup(parent)) {
                    views.add(parent);
                } else {
                    int count = parent.getChildCount();
                    for (int i = 0; i < count; i++) {
                        collectVisibleViews(views, parent.getChildAt(i));
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    /**
     * Maps each visible view that has a transition name to that name, recursing into visible
     * children. A later view with the same name replaces the earlier entry.
     */
    public void mapNamedViews(Map<String, View> namedViews, View view) {
        if (view.getVisibility() == 0) {
            String transitionName = FragmentUtils.getTransitionName(view);
            if (transitionName != null) {
                namedViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view;
                int count = parent.getChildCount();
                for (int i = 0; i < count; i++) {
                    mapNamedViews(namedViews, parent.getChildAt(i));
                }
            }
        }
    }

    /**
     * Both schedule methods queue a renamer that runs on the scene root's next pre-draw.
     */
    public void scheduleNamedViews(View sceneRoot, ArrayList<View> nonExistentViews, Map<String, String> oldToNewNames) {
        OneShotPreDraw.add(sceneRoot, new NonExistentViewsRenamer(this, nonExistentViews, oldToNewNames));
    }

    public void scheduleNamedViewsGroup(ViewGroup sceneRootGroup, ArrayList<View> sharedElements, Map<String, String> oldToNewNames) {
        OneShotPreDraw.add(sceneRootGroup, new SharedElementsRenamer(this, sharedElements, oldToNewNames));
    }

    /**
     * Does nothing when the view is already among the original entries. Otherwise it appends the
     * view and then its descendants in breadth-first order. Only the original entries are checked
     * for duplicates, because the new ones are distinct descendants of one tree.
     */
    public static void addViewIfMissing(List<View> views, View view) {
        int viewsCount = views.size();
        if (!containsView(views, view, viewsCount)) {
            views.add(view);
            // The bound rereads views.size() on each pass, so children appended here are visited
            // in turn until the whole subtree is in.
            for (int i = viewsCount; i < views.size(); i++) {
                View parent = (View) views.get(i);
                if (parent instanceof ViewGroup) {
                    ViewGroup parentViewGroup = (ViewGroup) parent;
                    int childCount = parentViewGroup.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        View child = parentViewGroup.getChildAt(j);
                        if (!containsView(views, child, viewsCount)) {
                            views.add(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares by identity and checks only the first count entries.
     */
    public static boolean containsView(List<View> views, View view, int count) {
        for (int i = 0; i < count; i++) {
            if (views.get(i) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first key, in the map's iteration order, whose value equals str, or null when
     * none matches.
     */
    public static String findKeyByValue(Map<String, String> map, String str) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (str.equals(entry.getValue())) {
                return (String) entry.getKey();
            }
        }
        return null;
    }
}
