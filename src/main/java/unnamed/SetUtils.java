/*
 * Set helpers: emptySet returns a shared empty set and optimizeReadOnlySet picks a representation
 * by size.
 */
package unnamed;

import java.util.Set;

public class SetUtils extends JvmSets {
    public static final <T> Set<T> emptySet() {
        return EmptySet.INSTANCE;
    }

    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> set) {
        Intrinsics.checkParameterIsNotNull(set, "$this$optimizeReadOnlySet");
        int size = set.size();
        // Size 0 gives the shared empty set, size 1 a new single-element set via setOf, and larger
        // sets are returned as is.
        if (size == 0) {
            return emptySet();
        }
        if (size != 1) {
            return (Set<T>) set;
        }
        return JvmSets.setOf((T) set.iterator().next());
    }
}
