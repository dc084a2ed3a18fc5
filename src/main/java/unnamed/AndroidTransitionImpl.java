/*
 * Adapts the platform android.transition API to the generic ViewTransitionImpl contract, so
 * callers can pass transitions around as plain Objects and have them cast to Transition or
 * TransitionSet here. Several methods walk a TransitionSet recursively and act only on leaf
 * transitions that have no id, name or type filters. Other methods build composite sets from exit,
 * enter and shared-element transitions. Some methods attach listeners or epicenter callbacks, and
 * one starts the transition through TransitionManager.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AndroidTransitionImpl extends ViewTransitionImpl{

    @Override
    public boolean canHandle(Object transition) {
        // Any platform Transition, including a TransitionSet, is accepted; other objects are left
        // to other implementations.
        return transition instanceof Transition;
    }

    @Override
    public void removeTargets(Object transitionObj, ArrayList<View> views) {
        int i, size;
        Transition transition = (Transition) transitionObj;
        // A null transition is ignored, so callers may pass an absent transition.
        if (transition == null) return;
        // Sets are walked recursively, so nested sets are reached down to their leaves.
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (i = 0, size = set.getTransitionCount(); i < size; ++i) {
                removeTargets(set.getTransitionAt(i), views);
            }
        } else if (!hasTargetFilters(transition) &&
                isNullOrEmpty(transition.getTargets())) {
            // Views are added as targets only to a leaf with no filters and no explicit targets; a
            // leaf that already has targets keeps its own list.
            for (i = 0, size = views.size(); i < size; ++i) {
                transition.addTarget(views.get(i));
            }
        }
    }

    @Override
    public Object copyTransition(Object transition) {
        // A null input gives null; otherwise the result is a separate clone, so changing it leaves
        // the original alone.
        return transition != null ? ((Transition)transition).clone() : null;
    }

    @Override
    public void removeTarget2(Object transitionObj, View target) {
        if (target != null) {
            final Transition transition = (Transition) transitionObj;
            final Rect epicenter = new Rect();
            // The target's on-screen bounds are written into the new Rect. The epicenter callback
            // then reports that fixed rectangle.
            getBoundsOnScreen(target, epicenter);
            transition.setEpicenterCallback(new EpicenterRectCallback(this, epicenter));
        }
    }

    @Override
    public Object wrapTransition(Object transition) {
        if (transition == null) return null;
        // Wraps a single transition in a new set, so later code that expects a TransitionSet can
        // work on it.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    @Override
    public void addTargetsByView(Object transitionObj, View view, ArrayList<View> views) {
        //reset the set's targets to the given views plus the extra view
        TransitionSet transitionSet = (TransitionSet) transitionObj;
        // The set's own target list is edited in place: it is cleared and then refilled with the
        // given views without duplicates.
        List<View> transitionSetTargets = transitionSet.getTargets();
        transitionSetTargets.clear();
        for (int i = 0, size2 = views.size(); i < size2; i++) {
            addViewIfMissing(transitionSetTargets, views.get(i));
        }
        // The extra view is also appended to the caller's list, so the caller sees the change.
        // removeTargets then adds the whole list to every unfiltered, untargeted leaf.
        transitionSetTargets.add(view);
        views.add(view);
        removeTargets(transitionSet, views);
    }

    @Override
    public Object mergeTransitionsTogether(Object exit, Object enter,
                                           Object sharedElementTransition) {
        // Non-null parts go into one set with the platform's default ordering, so they run
        // together. If all three are null, the result is an empty set.
        TransitionSet transitionSet = new TransitionSet();
        if (exit != null) transitionSet.addTransition((Transition) exit);
        if (enter != null) transitionSet.addTransition((Transition) enter);
        if (sharedElementTransition != null) transitionSet.addTransition((Transition) sharedElementTransition);
        return transitionSet;
    }


    @Override
    public Object wrapTransitionsTogether(Object exit, Object enter,
                                                Object sharedElementTransition) {
        Transition tExit = (Transition) exit;
        Transition tEnter = (Transition) enter;
        Transition tSharedElementTransition = (Transition) sharedElementTransition;
        // Exit and enter run one after the other. For example, exit A with enter B gives a
        // sequential set [A, B]. If there is no exit, enter is used alone.
        if (tExit != null && tEnter != null) {
            tExit = new TransitionSet()
                    .addTransition(tExit)
                    .addTransition(tEnter)
                    .setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        } else if (tExit == null) {
            tExit = tEnter != null ? tEnter : null;
        }
        // A shared-element transition runs alongside the exit/enter part. With exit and enter both
        // null, the result is a set holding only the shared element; with all three null, the
        // result is null.
        if (tSharedElementTransition != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (tExit != null) {
                transitionSet.addTransition(tExit);
            }
            transitionSet.addTransition(tSharedElementTransition);
            return transitionSet;
        } else {
            return tExit;
        }
    }

    public static boolean hasTargetFilters(Transition transition) {
        // True if the transition selects views by id, by transition name or by view class.
        return !isNullOrEmpty(transition.getTargetIds())
                || !isNullOrEmpty(transition.getTargetNames())
                || !isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public void addTargets(Object transitionObj, final View nonExistentView,
                              final ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        // Target handling is left to the listener, which receives the view list and the extra
        // view.
        transition.addListener(new TargetViewsListener(this, nonExistentView, views));
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition)transition);
    }

    @Override
    public void mergeTransitions(Object exit, final Object enter, final ArrayList<View> exitingViews,
                             Object sharedElementTransition, final ArrayList<View> sharedElementsIn, Object overall, final ArrayList<View> enteringViews) {
        ((Transition)exit).addListener(new MergedTransitionListener(this, enter, exitingViews,
                sharedElementTransition, sharedElementsIn, overall, enteringViews));
    }

    @Override
    public void excludeTargets(Object transitionObj, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int transitionCount = set.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                Transition child = set.getTransitionAt(i);
                excludeTargets(child, oldTargets, newTargets);
            }
        } else if (!hasTargetFilters(transition)) {
            List<View> targets = transition.getTargets();
            // A leaf is changed only when its targets exactly match oldTargets: same size and all
            // contained. For example, targets [a, b] match old [b, a], but [a, b, c] do not.
            if (targets != null && targets.size() == oldTargets.size() &&
                    targets.containsAll(oldTargets)) {
                int targetCount = newTargets == null ? 0 :
                        newTargets.size();
                // New targets are added before old ones are removed, so the list never empties in
                // between when newTargets is non-empty. A null newTargets counts as zero, and the
                // old targets are then only removed.
                for (int i = 0; i < targetCount; i++) {
                    transition.addTarget(newTargets.get(i));
                }
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget(oldTargets.get(i));
                }
            }
        }
    }

    @Override
    public void replaceTargets(Object transitionObj, ArrayList<View> oldViews, ArrayList<View> newViews) {
        TransitionSet transition = (TransitionSet) transitionObj;
        if (transition != null) {
            // The set's own targets become exactly newViews. The recursive pass then swaps old for
            // new in each matching child.
            transition.getTargets().clear();
            transition.getTargets().addAll(newViews);
            excludeTargets(transition, oldViews, newViews);
        }
    }

    @Override
    public void setTarget(Object transitionObj, View view) {
        if (transitionObj != null) {
            ((Transition)transitionObj).removeTarget(view);
        }
    }

    @Override
    public void setEpicenterView(Object transitionObj, View view) {
        if (transitionObj != null) {
            ((Transition)transitionObj).addTarget(view);
        }
    }

    @Override
    public void setEpicenter(Object transitionObj, final Rect epicenter) {
        if (transitionObj != null) {
            ((Transition)transitionObj).setEpicenterCallback(new EpicenterRectCallback(this, epicenter));
        }
    }

}
