/*
 * Comparator that casts both elements to Ranked and compares their sort keys, with null keys
 * sorting first.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T prev, T next) {
        return ComparisonsKt.compareValues(((unnamed.Ranked)prev).getSortKey(), ((unnamed.Ranked)next).getSortKey());
    }
}
