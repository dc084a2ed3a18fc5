/*
 * Finds one MappingItem in a list by comparing each item's field name key with the stored key,
 * scanning from the front.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class KeyFinder<T, R> implements ThrowingFunction {
    public final String key;

    // Returns the first item whose field name equals the key.
    public final MappingItem apply(List<MappingItem> mapping) {
        Intrinsics.byte_(mapping, "mapping");
        Iterator<MappingItem> iterator = mapping.iterator();

        // index counts the items passed; for names a, b, c and key b the loop stops at index 1, so
        // item 1 is returned.
        int index = 0;
        int found;
        while (true) {
            if (iterator.hasNext()) {
                MappingItem it = iterator.next();
                String name = it.getFieldInfo().getNameKey();
                if (!Intrinsics.throw_(name, key)) {
                    ++index;
                    continue;
                }

                found = index;
                break;
            }

            // Reached when the list runs out; an empty or unmatched list gives -1, and
            // List.get(-1) throws IndexOutOfBoundsException.
            found = -1;
            break;
        }

        return mapping.get(found);
    }

    @Override
    public Object apply(Object mapping) {
        // Object bridge; a non-List argument fails with ClassCastException.
        return this.apply((List) mapping);
    }

    public KeyFinder(String key) {
        this.key = key;
    }
}
