/*
 * An Rx mapping step that merges the stored items into each incoming list through
 * ItemListInteractor.mergeItems, then emits that same list object.
 */
package unnamed;

import java.util.List;

public final class ItemListMapper<T, R> implements Function<T, R> {
    public final ItemListInteractor interactor;
    public final List items;

    // Merges the stored items into the given list and passes it on.
    public final List<ListItem> process(List<ListItem> it) {
        jBa.byte_(it, "it");
        ItemListInteractor.mergeItems(interactor, it, items);
        return it;
    }

    @Override
    public R apply(T o) {
        // The input is cast to List without a check; any other type throws ClassCastException.
        List list = (List) o;
        process(list);
        return (R) list;
    }

    public ItemListMapper(ItemListInteractor interactor, List items) {
        this.interactor = interactor;
        this.items = items;
    }
}
