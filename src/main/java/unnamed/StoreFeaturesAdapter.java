/*
 * Shows the premium feature list. ListAdapterBase creates rows through onCreateViewHolder and
 * fills each one through BindItem, which calls the holder's bind with that row's Item.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The store's list of premium features, one row each.
 */
public final class StoreFeaturesAdapter extends ListAdapterBase<Item, StoreFeaturesAdapter.ViewHolder> {
    public final Context context;

    public StoreFeaturesAdapter(Context context) {
        // BindItem is the per-row bind function handed to the base adapter, so rows are filled
        // only through ViewHolder.bind.
        super(BindItem.INSTANCE);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params come from it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.store_feature_item, parent, false));
    }

    /**
     * Looks up its three views once when the row is created, so binding does no view searches.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;
        public final TextView description;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.store_feature_icon);
            text = view.findViewById(R.id.store_feature_text);
            description = view.findViewById(R.id.store_feature_description_text);
        }

        /**
         * iconId, textId and descriptionId are resource ids, so the row's text follows the device
         * language.
         */
        public final void bind(Item item) {
            icon.setImageResource(item.iconId);
            text.setText(item.textId);
            description.setText(item.descriptionId);
        }
    }

    public static final class BindItem implements Function3<ViewHolder, Integer, Item, Unit> {
        /**
         * Holds no state, so one shared instance serves every adapter.
         */
        public static final BindItem INSTANCE = new BindItem();

        @Override
        public Unit invoke(ViewHolder holder, Integer position, Item item) {
            // The position argument is ignored, because the row content depends only on the item.
            holder.bind(item);
            return Unit.INSTANCE;
        }
    }
}
