/*
 * A RecyclerView adapter that shows a list of ExportState rows. Each row is a view holder inflated
 * from one layout and given the shared TextCallback. setItems replaces the whole list and redraws
 * every row.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a CRM field list (the export's fields and values, the mapping): one
 * SalesforceMappingViewHolder per ExportState, its clicks sent to the screen's TextCallback.
 */
public final class ExportFieldsAdapter extends RecyclerView.Adapter<SalesforceMappingViewHolder> {
    public final TextCallback listener;
    /**
     * Starts empty, so getItemCount returns 0 before setItems. The list is kept by reference, so
     * any change made to it elsewhere shows only after another setItems call.
     */
    public List<ExportState> items = new ArrayList<>();

    public ExportFieldsAdapter(TextCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setItems(List<ExportState> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        // A whole-list refresh with no per-item diff, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SalesforceMappingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_salesforce_mapping, parent, false);
        return new SalesforceMappingViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(SalesforceMappingViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
