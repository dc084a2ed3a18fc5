/*
 * Sequence wrapper whose iterator collects the source via SequenceOps.toList, sorts that list with
 * the comparator, and iterates it. Every iterator call redoes this work.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedIterable implements Flow {
    public final Flow source;
    public final Comparator comparator;

    public SortedIterable(Flow source, Comparator comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public Iterator iterator() {
        List list = SequenceOps.toList(this.source);
        ListSorter.sort(list, this.comparator);

        return list.iterator();
    }
}
