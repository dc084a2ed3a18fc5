/*
 * Hands each incoming list of MappingItems to the component's sync interactor and yields a unit
 * value.
 */
package unnamed;

import java.util.List;

public final class SyncItemsMapper<T, R> implements ThrowingFunction<T, R> {
    public final MappingSyncComponent component;

    public final void apply(List<MappingItem> it) {
        NullChecks.checkParameter(it, "it");
        // Runs the sync for the whole list in one call.
        MappingSyncComponent.getSyncInteractor(this.component).sync(it);
    }

    @Override
    public Object apply(Object o) {
        apply((List) o);
        // The untyped entry returns UnitValue.INSTANCE once the sync call returns.
        return UnitValue.INSTANCE;
    }

    public SyncItemsMapper(MappingSyncComponent mappingSyncComponent) {
        this.component = mappingSyncComponent;
    }
}
