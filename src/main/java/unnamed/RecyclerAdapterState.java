/*
 * Saves and restores the view-hierarchy state of RecyclerView item views in a Bundle stored under
 * tag. The constructor picks up an earlier Bundle from inState, and attachTo binds a RecyclerView
 * and its attach listener. The two ViewHolder methods move one holder's hierarchy to and from
 * savedState, under a key built from tag, view type and item id. saveState walks the visible items
 * of a LinearLayoutManager, saves each one, then writes savedState into the outgoing Bundle. Only
 * StateViewHolder instances take part.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.SparseArray;
import android.view.View;

public final class RecyclerAdapterState {
    @Deprecated
    public static final Companion Companion = new Companion(null);
    
    public final AttachListener attachListener;
    public final DataObserver dataObserver;
    public final String tag;
    /**
     * Holds a SparseArray per holder key. It is null until state comes from inState or a holder is
     * saved.
     */
    public Bundle savedState;
    /**
     * Set by attachTo. While it is null, saveState saves no holders.
     */
    public RecyclerView recyclerView;
    
    public final void attachTo(RecyclerView recyclerView) {
        Checks.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        recyclerView.addOnAttachStateChangeListener(this.attachListener);
        // A listener added to an already attached view gets no attach event, so the listener is
        // called directly.
        if (recyclerView.isAttachedToWindow()) {
            this.attachListener.onViewAttachedToWindow(recyclerView);
        }
        Logger3.debug("RecyclerAdapterInstanceState", "attachTo(" + recyclerView);
    }
    
    public final void saveViewHolderState(ViewHolder holder) {
        // Other holder types keep no state here.
        if (!(holder instanceof StateViewHolder)) {
            return;
        }
        String viewHolderTag = this.viewHolderTag(holder);
        Logger3.debug("RecyclerAdapterInstanceState", "saveViewHolderState(viewHolderTag=" + viewHolderTag + ")");
        Bundle bundle = this.savedState;
        SparseArray savedViewHierarchy;
        // Reuses the array already stored for this key, so entries for view ids not in the current
        // hierarchy survive; otherwise it starts empty.
        if (bundle == null || (savedViewHierarchy = bundle.getSparseParcelableArray(viewHolderTag)) == null) {
            savedViewHierarchy = new SparseArray();
        }
        Checks.checkNotNullExpressionValue(savedViewHierarchy, "savedInstanceState\n     \u2026         ?: SparseArray()");
        holder.itemView.saveHierarchyState(savedViewHierarchy);
        // The Bundle is created lazily on the first save.
        Bundle state = ((this.savedState != null) ? this.savedState : new Bundle());
        state.putSparseParcelableArray(viewHolderTag, savedViewHierarchy);
        this.savedState = state;
    }
    
    public final void restoreViewHolderState(ViewHolder holder) {
        if (!(holder instanceof StateViewHolder)) {
            return;
        }
        String viewHolderTag = this.viewHolderTag(holder);
        Logger3.debug("RecyclerAdapterInstanceState", "restoreViewHolderState(viewHolderTag=" + viewHolderTag + ")");
        Bundle bundle = this.savedState;
        if (bundle != null) {
            SparseArray viewHierarchyState = bundle.getSparseParcelableArray(viewHolderTag);
            // If nothing was saved under this key, the holder's views are left untouched.
            if (viewHierarchyState != null) {
                Checks.checkNotNullExpressionValue(viewHierarchyState, "savedInstanceState\n     \u2026                ?: return");
                Logger3.debug("RecyclerAdapterInstanceState", "restoreHierarchyState(" + holder.itemView + ")");
                holder.itemView.restoreHierarchyState(viewHierarchyState);
            }
        }
    }
    
    public final void saveState(Bundle outState) {
        Checks.checkNotNullParameter(outState, "outState");
        RecyclerView recyclerView = this.recyclerView;
        LayoutManager layoutManager = ((recyclerView != null) ? recyclerView.getLayoutManager() : null);
        // Without a layout manager, the state gathered so far is still written out, so restored
        // state is not lost.
        if (layoutManager == null) {
            Logger3.info("RecyclerAdapterInstanceState", "Recycler view has no layout manager. State may not be saved");
            String s = this.tag;
            Bundle bundle = this.savedState;
            outState.putBundle(s, ((bundle != null) ? bundle : new Bundle()));
            return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            // A value of -1 means no item is visible. The method then returns without writing
            // anything into outState.
            if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) {
                return;
            }
            // Example: first visible 3 and last visible 5 save positions 3, 4 and 5.
            if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                int i = firstVisibleItemPosition;
                do {
                    int position = i++;
                    View view = layoutManager.findViewByPosition(position);
                    // A position in the visible range may have no laid-out view, so null views are
                    // skipped.
                    if (view != null) {
                        RecyclerView recyclerView2 = this.recyclerView;
                        ViewHolder viewHolder = ((recyclerView2 != null) ? recyclerView2.getChildViewHolder(view) : null);
                        if (viewHolder != null) {
                            this.saveViewHolderState(viewHolder);
                        }
                    }
                } while (i <= lastVisibleItemPosition);
            }
        } else {
            // Other layout managers save no holders, but the existing savedState is still written
            // below.
            Logger3.info("RecyclerAdapterInstanceState", "Not supported layout manager=" + layoutManager.getClass().getSimpleName() + ". State will not be saved");
        }
        String s2 = this.tag;
        Bundle bundle2 = this.savedState;
        outState.putBundle(s2, ((bundle2 != null) ? bundle2 : new Bundle()));
    }
    
    /**
     * Example: tag "list", view type 2 and item id 42 give "list:view_holder:2:42". Without stable
     * ids getItemId returns -1, so holders of one view type share a key.
     */
    public final String viewHolderTag(ViewHolder holder) {
        return (this.tag + ":view_holder:" + holder.getItemViewType() + ":" + holder.getItemId());
    }
    
    /**
     * These static accessors expose fields and holder methods to other classes.
     */
    public static final DataObserver getDataObserver(RecyclerAdapterState state) {
        return state.dataObserver;
    }
    
    public static final RecyclerView getRecyclerView(RecyclerAdapterState state) {
        return state.recyclerView;
    }
    
    public static final void restoreHolderState(RecyclerAdapterState state, ViewHolder holder) {
        state.restoreViewHolderState(holder);
    }
    
    public static final void saveHolderState(RecyclerAdapterState state, ViewHolder holder) {
        state.saveViewHolderState(holder);
    }
    
    public static final void setRecyclerView(RecyclerAdapterState state, RecyclerView recyclerView) {
        state.recyclerView = recyclerView;
    }
    
    public RecyclerAdapterState(String tag, Bundle inState) {
        super();
        Checks.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.dataObserver = new DataObserver(this);
        this.attachListener = new AttachListener(this);
        // Only the sub-bundle under this tag is read, so several instances with different tags can
        // share one inState.
        this.savedState = inState != null ? inState.getBundle(this.tag) : null;
        Logger3.debug("RecyclerAdapterInstanceState", "savedInstanceState=" + this.savedState);
    }
    
    private static final class Companion {
        public Companion() {
        }
        
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
