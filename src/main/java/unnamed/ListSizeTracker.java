/*
 * Remembers the last list size and runs the scroll callback only when a later list is larger.
 */
package unnamed;

import java.util.List;

public final class ListSizeTracker {
    public int previousSize;

    public final void onListUpdated(List<ExportState> list, Function0<Unit> scrollFunction) {
        Intrinsics.byte_(list, "list");
        Intrinsics.byte_(scrollFunction, "scrollFunction");
        // A previousSize of 0 counts as no earlier list. Sizes 3 then 5 scroll, while 0 then 5 do
        // not.
        if (this.previousSize != 0 && list.size() > this.previousSize) {
            scrollFunction.invoke();
        }
        this.previousSize = list.size();
    }
}
