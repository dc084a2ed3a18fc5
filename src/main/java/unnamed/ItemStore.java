package unnamed;

import java.util.List;

/**
 * Store of the activated promo codes.
 */
public interface ItemStore {
    List<PromocodeRecord> getItems();

    void addItem(PromocodeRecord item);
}
