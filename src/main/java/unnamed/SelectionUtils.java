/*
 * Returns a new set holding the selection without the removed items, in the selection's iteration
 * order; the input set is left unchanged.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What stays of the card finder's picks once some images are gone.
 */
public final class SelectionUtils {

    public static <T> Set<T> filterSelection(Set<? extends T> selection, Collection<?> removed) {
        Set<T> result = new LinkedHashSet<>(selection);
        result.removeAll(removed);
        return result;
    }
}
