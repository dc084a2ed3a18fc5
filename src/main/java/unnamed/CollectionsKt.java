/*
 * Static list helpers under Kotlin's names, backed by java.util.
 */
package unnamed;

import java.util.List;

/**
 * List helpers of the Kotlin runtime copy.
 */
public final class CollectionsKt {
    /** The last valid index of the list, -1 when it is empty. */
    public static int getLastIndex(List<?> list) {
        // A null list throws here; a list of size 3 gives 2.
        Intrinsics.checkParameterIsNotNull(list, "$this$lastIndex");
        return list.size() - 1;
    }

    /** The shared empty, read-only list. */
    public static <T> List<T> emptyList() {
        return java.util.Collections.emptyList();
    }
}
