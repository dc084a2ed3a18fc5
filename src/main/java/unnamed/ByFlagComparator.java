/*
 * Orders MappingItem elements by whether their entry is flagged.
 */
package unnamed;

import java.util.Comparator;

public final class ByFlagComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // Both flags are negated before comparison, and an argument that is not a MappingItem
        // throws ClassCastException.
        return ComparisonUtils.compareValues(!((MappingItem) o1).getEntry().isFlagged(), !((MappingItem) o2).getEntry().isFlagged());
    }
}
