/*
 * Builds the store's premium feature list, where each Item pairs a drawable with a title string id
 * and a description string id. A new list is returned on every call, in the order cards, sync,
 * export, so callers may change it freely.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

/**
 * The premium features that the store shows.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static ArrayList<Item> get() {
        ArrayList<Item> items = new ArrayList<>();
        items.add(new Item(R.drawable.store_feature_cards, R.string.store_feature_unlimited_cards, R.string.store_feature_unlimited_cards_description));
        items.add(new Item(R.drawable.store_feature_sync, R.string.store_feature_sync, R.string.store_feature_sync_description));
        items.add(new Item(R.drawable.store_feature_export, R.string.store_feature_export, R.string.store_feature_export_description));
        return items;
    }
}
