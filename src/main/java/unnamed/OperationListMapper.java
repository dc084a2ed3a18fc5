/*
 * Keeps the mapping items whose type equals TargetType.INSTANCE and returns their FieldInfo
 * values, in the original order, in a new list. The untyped apply lets the shared INSTANCE serve
 * as a ThrowingFunction in a stream; it casts its argument to List, so a non-list input throws
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OperationListMapper<T, R> implements ThrowingFunction {
   public static final OperationListMapper INSTANCE = new OperationListMapper<>();

   public final List<FieldInfo> apply(List<MappingItem> mapping) {
      Intrinsics.checkNotNullParameter(mapping, "mapping");
      ArrayList<MappingItem> matching = new ArrayList<>();
      Iterator<MappingItem> iterator = mapping.iterator();
      while (iterator.hasNext()) {
         MappingItem item = iterator.next();
         if (Intrinsics.areEqual(item.getType(), TargetType.INSTANCE)) {
            matching.add(item);
         }
      }

      // The capacity is the match count, since matching is a collection. An empty input, or one
      // with no matches, gives an empty list, never null.
      ArrayList<FieldInfo> fields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
      Iterator<MappingItem> matchingIterator = matching.iterator();
      while (matchingIterator.hasNext()) {
         fields.add(matchingIterator.next().getFieldInfo());
      }

      return fields;
   }

   @Override
   public Object apply(Object o) {
      return this.apply((List)o);
   }
}
