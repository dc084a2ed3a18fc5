/*
 * Defers reading field infos from a PendingWriter until call(), so whatever runs the Callable
 * decides when and on which thread.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class InventoryCallable implements Callable {
    public final PendingWriter source;

    public InventoryCallable(PendingWriter pendingWriter) {
        this.source = pendingWriter;
    }

    @Override
    public final List<FieldInfo> call() {
        return PendingWriter.getFieldInfos(this.source);
    }
}
