/*
 * List differ that never compares items and always reports the whole list as changed.
 */
package unnamed;

import java.util.List;

public final class DiffCallback2 implements ListDiffer {

    @Override
    public ListDiffer.DiffResult calculateDiff(List oldItems, List newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");

        // Only the new list's size is used: going from 3 items to 5 yields Changed(5) even if
        // nothing differs.
        return new ChoiceFactory.Changed(newItems.size());
    }
}
