/*
 * Keeps a RecyclerView's row-state tracking wired only while the list is in a window. On attach it
 * adds the child attach listener and the owner's data observer, and on detach it removes both. The
 * same child listener instance serves both calls.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * While the list is attached, its rows' states are saved on detach and restored on attach, and
 * again when the adapter's data changes.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final RecyclerAdapterState owner;
    public final AttachStateListener childListener;

    public AttachListener(RecyclerAdapterState owner) {
        this.owner = owner;
        this.childListener = new AttachStateListener(owner);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The cast means this listener must be added to a RecyclerView only.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.addOnChildAttachStateChangeListener(childListener);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An adapter set after attach gets no observer until the next attach.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(RecyclerAdapterState.getDataObserver(owner));
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.removeOnChildAttachStateChangeListener(childListener);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(RecyclerAdapterState.getDataObserver(owner));
        }
    }
}
