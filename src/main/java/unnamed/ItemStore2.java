package unnamed;

import java.util.List;

/**
 * Loads and saves lists of stored items keyed by resource URL; DEFAULT is an ItemStoreImpl.
 */
public interface ItemStore2{
    List<StoredItem> load(ResourceUrl key);

    void save(ResourceUrl key, List<StoredItem> entries);

    ItemStore2 DEFAULT = new ItemStoreImpl();
}
