/*
 * Two strategies for a List-valued field reached by raw offset through UnsafeUtil: obtain a
 * mutable list, merge in the same field of another object, or freeze it. Mutating operations may
 * replace the field's value with a copy and write it back, so callers must use the returned list
 * rather than one read earlier. ArrayListFactory handles plain, unmodifiable, lazy-string and
 * protobuf lists; LazyListFactory expects the field to hold an Internal.ProtobufList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListFactory {
    public static final ListFactory ARRAY_LIST_FACTORY = new ArrayListFactory();
    public static final ListFactory LAZY_LIST_FACTORY = new LazyListFactory();

    public ListFactory() {
    }

    public ListFactory(ListFactoryMarker marker) {
        this();
    }

    public static ListFactory getArrayListFactory() {
        return ARRAY_LIST_FACTORY;
    }

    public static ListFactory getLazyListFactory() {
        return LAZY_LIST_FACTORY;
    }

    /**
     * Returns a modifiable list stored at offset in obj, replacing the field's value when needed.
     */
    public abstract <L> List<L> getMutableList(Object obj, long offset);

    /**
     * Adds the list held at offset in other to the one at the same offset in obj.
     */
    public abstract <L> void mergeLists(Object obj, Object other, long offset);

    public abstract void makeImmutable(Object obj, long offset);

    private static final class ArrayListFactory extends ListFactory {
        /**
         * Class of the JDK wrapper that Collections.unmodifiableList returns for a random-access
         * list; isAssignableFrom also matches its subclasses.
         */
        public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

        public ArrayListFactory() {
            super(null);
        }

        public ArrayListFactory(ListFactoryMarker marker) {
            this();
        }

        @Override // unnamed.ListFactory
        public <L> List<L> getMutableList(Object obj, long offset) {
            return getMutableListWithCapacity(obj, offset, 10);
        }

        @Override // unnamed.ListFactory
        public <E> void mergeLists(Object obj, Object other, long offset) {
            // Reads other's list first so its size can set the capacity of obj's mutable list.
            List list = getList(other, offset);
            List mutableListWithCapacity = getMutableListWithCapacity(obj, offset, list.size());
            int size = mutableListWithCapacity.size();
            int size2 = list.size();
            // Appends only when both sides have items; e.g. 2 in obj and 3 in other leave 5 in
            // obj's list.
            if (size > 0 && size2 > 0) {
                mutableListWithCapacity.addAll(list);
            }
            // If obj was empty, its field ends up holding other's list object itself, shared
            // rather than copied.
            if (size > 0) {
                list = mutableListWithCapacity;
            }
            UnsafeUtil.putObject(obj, offset, list);
        }

        public static <L> List<L> getMutableListWithCapacity(Object obj, long offset, int capacity) {
            List result;
            List list = getList(obj, offset);
            // An empty list is replaced by a fresh list of matching kind and written back, even if
            // it was already mutable.
            if (list.isEmpty()) {
                if (list instanceof LazyStringList) {
                    result = new LazyStringArrayList(capacity);
                } else if ((list instanceof NonBoxingCollection) && (list instanceof Internal.ProtobufList)) {
                    result = ((Internal.ProtobufList) list).mutableCopyWithCapacity(capacity);
                } else {
                    result = new ArrayList(capacity);
                }
                UnsafeUtil.putObject(obj, offset, result);
            } else {
                // Unmodifiable wrappers are copied into an ArrayList sized for old plus new items,
                // e.g. 4 existing and capacity 10 give 14.
                if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                    ArrayList arrayList = new ArrayList(list.size() + capacity);
                    arrayList.addAll(list);
                    UnsafeUtil.putObject(obj, offset, arrayList);
                    result = arrayList;
                } else if (list instanceof LazyStringCollection) {
                    LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(list.size() + capacity);
                    lazyStringArrayList.addAll((LazyStringCollection) list);
                    UnsafeUtil.putObject(obj, offset, lazyStringArrayList);
                    result = lazyStringArrayList;
                } else if ((list instanceof NonBoxingCollection) && (list instanceof Internal.ProtobufList)) {
                    Internal.ProtobufList protobufList = (Internal.ProtobufList) list;
                    result = protobufList;
                    if (!protobufList.isMutable()) {
                        List mutableCopyWithCapacity = protobufList.mutableCopyWithCapacity(list.size() + capacity);
                        UnsafeUtil.putObject(obj, offset, mutableCopyWithCapacity);
                        result = mutableCopyWithCapacity;
                    }
                } else {
                    // Any other list type is returned unchanged, without a copy.
                    result = list;
                }
            }
            return result;
        }

        @Override // unnamed.ListFactory
        public void makeImmutable(Object obj, long offset) {
            List list = (List) UnsafeUtil.getObject(obj, offset);
            // Lazy string lists get an unmodifiable view written back; lists that are already
            // unmodifiable are left alone.
            if (list instanceof LazyStringList) {
                list = ((LazyStringList) list).getUnmodifiableView();
            } else if (!UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                // Protobuf lists are frozen in place, and the method returns without touching the
                // field.
                if ((list instanceof NonBoxingCollection) && (list instanceof Internal.ProtobufList)) {
                    Internal.ProtobufList protobufList = (Internal.ProtobufList) list;
                    if (protobufList.isMutable()) {
                        protobufList.makeImmutable();
                        return;
                    }
                    return;
                }
                // Anything else is wrapped, and the wrapper replaces the field's value.
                list = Collections.unmodifiableList(list);
            } else {
                return;
            }
            UnsafeUtil.putObject(obj, offset, list);
        }

        public static <E> List<E> getList(Object obj, long offset) {
            return (List) UnsafeUtil.getObject(obj, offset);
        }
    }

    private static final class LazyListFactory extends ListFactory {
        public LazyListFactory() {
            super(null);
        }

        public LazyListFactory(ListFactoryMarker marker) {
            this();
        }

        @Override // unnamed.ListFactory
        public <L> List<L> getMutableList(Object obj, long offset) {
            Internal.ProtobufList lazyList = getLazyList(obj, offset);
            // Frozen lists are copied with room for twice their size, or 10 if empty; e.g. 3 items
            // give capacity 6.
            if (!lazyList.isMutable()) {
                int size = lazyList.size();
                lazyList = lazyList.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                UnsafeUtil.putObject(obj, offset, lazyList);
            }
            return lazyList;
        }

        @Override // unnamed.ListFactory
        public <E> void mergeLists(Object obj, Object other, long offset) {
            Internal.ProtobufList lazyList = getLazyList(obj, offset);
            List otherList = getLazyList(other, offset);
            int size = lazyList.size();
            int size2 = otherList.size();
            if (size > 0 && size2 > 0) {
                // A frozen list is copied with room for both lists, e.g. 2 + 3 = 5, before
                // appending.
                if (!lazyList.isMutable()) {
                    lazyList = lazyList.mutableCopyWithCapacity(size2 + size);
                }
                lazyList.addAll(otherList);
            }
            // As in ArrayListFactory, an empty obj list is replaced by other's list object itself.
            if (size > 0) {
                otherList = lazyList;
            }
            UnsafeUtil.putObject(obj, offset, otherList);
        }

        @Override // unnamed.ListFactory
        public void makeImmutable(Object obj, long offset) {
            // Freezes in place; the field is not rewritten.
            getLazyList(obj, offset).makeImmutable();
        }

        public static <E> Internal.ProtobufList<E> getLazyList(Object obj, long offset) {
            // The cast throws ClassCastException if the field holds a list that is not a protobuf
            // list.
            return (Internal.ProtobufList) UnsafeUtil.getObject(obj, offset);
        }
    }
}
