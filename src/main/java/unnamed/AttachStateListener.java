/*
 * Keeps per-holder state in step with RecyclerView attach and detach events. On attach it calls
 * RecyclerAdapterState.restoreHolderState, and on detach saveHolderState, each for the ViewHolder
 * that contains the view. Both paths get the RecyclerView from the owner and return quietly when
 * it is null or when the view belongs to no holder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class AttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final RecyclerAdapterState owner;

    @Override
    public void onChildViewAttachedToWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The owner may hold no RecyclerView; the event is then dropped and nothing is restored.
        RecyclerView recyclerView = RecyclerAdapterState.getRecyclerView(this.owner);
        if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
            if (holder != null) {
                Intrinsics.checkExpressionValueIsNotNull(holder, "recyclerView?.findContai\u2026iewHolder(view) ?: return");
                RecyclerAdapterState.restoreHolderState(this.owner, holder);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RecyclerView recyclerView = RecyclerAdapterState.getRecyclerView(this.owner);
        if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
            if (holder != null) {
                Intrinsics.checkExpressionValueIsNotNull(holder, "recyclerView?.findContai\u2026iewHolder(view) ?: return");
                // Saving on detach pairs with the restore on attach, so a holder's state is
                // captured before its view leaves the window.
                RecyclerAdapterState.saveHolderState(this.owner, holder);
            }
        }
    }

    public AttachStateListener(RecyclerAdapterState owner) {
        this.owner = owner;
    }
}
