package unnamed;

/**
 * Instances can never be put in hash-based collections, because hashCode throws.
 */
public final class FilteredLookupInfo {
   // Always throws a NullPointerException.
   @Override
   public int hashCode() {
      throw null;
   }
}
