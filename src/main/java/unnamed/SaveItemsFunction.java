/*
 * Pipeline step that treats its input as a list of MappingItem, saves all of them through the item
 * saver obtained from the ItemStore, and returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class SaveItemsFunction<T, R> implements ThrowingFunction<T, R> {
    public final void saveItems(List<MappingItem> it) {
        NullChecks.checkParameterNotNull(it, "it");
        ItemStore.getItemSaver(this.store).saveAll(it);
    }

    @Override
    public Object apply(Object t) {
        // The raw cast means a non-list input fails with ClassCastException before anything is
        // saved.
        saveItems((List) t);
        return UnitValue.INSTANCE;
    }

    public SaveItemsFunction(ItemStore store) {
        this.store = store;
    }

    public final ItemStore store;
}
