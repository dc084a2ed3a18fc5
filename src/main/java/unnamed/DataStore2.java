/*
 * Declares operations over map-like values: sizing an entry, creating and merging values, viewing
 * them as maps, reading entry metadata, and checking or converting immutability.
 */
package unnamed;

import java.util.Map;

public interface DataStore2 {
   int computeSize(int number, Object value, Object entry);

   Object create(Object entry);

   Object merge(Object target, Object source);

   Map<?, ?> asMap(Object value);

   EntryDescriptor.Metadata<?, ?> metadataOf(Object entry);

   Object toImmutable(Object value);

   boolean isImmutable(Object value);

   Map<?, ?> asMutableMap(Object value);
}
