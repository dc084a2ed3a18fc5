/*
 * Adds each element of an iterable to a target collection and returns whether the target changed.
 * When the source is itself a Collection, the target's own addAll does the work; otherwise items
 * are added one at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class CollectionUtilsKt extends CollectionUtils {
    public static final <T> boolean addAllInto(Collection<? super T>addAll, Iterable<? extends T> element) {
        Intrinsics.checkParameterIsNotNull(addAll, "$this$addAll");
        Intrinsics.checkParameterIsNotNull(element, "elements");
        boolean z = element instanceof Collection;
        if (z) {
            return addAll.addAll((Collection<T>)element);
        } else {
            boolean res = false;
            Iterator<? extends T> iterator;
            iterator = element.iterator();
            while(true) {
                if(iterator.hasNext()) {
                    T item = iterator.next();

                    // The result turns true once any single add reports a change, so a set that
                    // already holds every item returns false.
                    if(addAll.add(item)) {
                        res = true;
                    }
                }
                else
                    break;
            }
            return res;
        }
    }
}
