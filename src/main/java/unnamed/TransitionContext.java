/*
 * Listeners are kept in insertion order in one list. start and onAnimationFinished tell them in
 * that order, and complete lets a listener drop out. Cancel and pause are never sent from here.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A running transition as its listeners see it: listeners are told when it starts and when its
 * animation has finished, and may remove themselves from inside a callback.
 */
public class TransitionContext {

    /**
     * Receives the transition's start, end, cancel and pause.
     */
    public interface Listener {
        void onTransitionStart(TransitionContext transitionContext);

        void onTransitionEnd(TransitionContext transitionContext);

        void onTransitionCancel(TransitionContext transitionContext);

        void onTransitionPause(TransitionContext transitionContext);
    }

    /**
     * An ArrayList allows duplicates, so a listener added twice is told twice, and remove takes
     * out only the first copy.
     */
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public TransitionContext addListener(Listener listener) {
        listeners.add(listener);
        return this;
    }

    public TransitionContext removeListener(Listener listener) {
        listeners.remove(listener);
        return this;
    }

    /**
     * Called by a listener that has done its part; it is not told of this transition again.
     */
    public void complete(Listener listener) {
        // Only removes the listener; nothing else about the transition changes.
        removeListener(listener);
    }

    public void start() {
        // A copy, so listeners may remove themselves while being told.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    public void onAnimationFinished() {
        // The snapshot is taken first, so a listener added during this loop is not told of this
        // end, and one removed during it still is.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }
}
