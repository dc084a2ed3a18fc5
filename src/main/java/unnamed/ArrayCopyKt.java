/*
 * Null-checks both arrays, then copies length elements with System.arraycopy, which throws on
 * out-of-range indexes or incompatible element types.
 */
package unnamed;

public final class ArrayCopyKt
{
  public static final <E> void copy(E[] source, int sourceIndex, E[] destination, int destinationIndex, int length)
  {
    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(destination, "destination");
    System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
  }
}
