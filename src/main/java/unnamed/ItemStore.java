package unnamed;

import java.util.List;

/**
 * Store of StoreItem entries.
 */
public interface ItemStore {
    List<StoreItem> getItems();

    void addItem(StoreItem item);
}
