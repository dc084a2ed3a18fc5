/*
 * Lazily flattens a sequence: each source item is mapped by transformer, and iteratorSelector
 * turns that result into an iterator whose elements are yielded in turn. The iteration itself
 * lives in FlatMapIterator, which reads these three fields through the static accessors. For
 * example, an item becomes a list through transformer, and iteratorSelector returns that list's
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public final class FlatMapSequence<T, R, E> implements Flow<E> {
   public final ItemSequence<T> sequence;
   public final Function1<T, R> transformer;
   public final Function1<R, Iterator<E>> iteratorSelector;

   public FlatMapSequence(ItemSequence<? extends T> sequence, Function1<? super T, ? extends R> transformer,
         Function1<? super R, ? extends Iterator<? extends E>> iterator) {
      super();
      Intrinsics.checkParameterIsNotNull(sequence, "sequence");
      Intrinsics.checkParameterIsNotNull(transformer, "transformer");
      Intrinsics.checkParameterIsNotNull(iterator, "iterator");
      // All three arguments must be non-null; the wildcard types are cast to exact ones so the
      // iterator can call them without further casts.
      this.sequence = (ItemSequence<T>) sequence;
      this.transformer = (Function1<T, R>) transformer;
      this.iteratorSelector = (Function1<R, Iterator<E>>) (Function1) iterator;
   }

   // Accessors used by the iterator implementation.
   public static final Function1 getIteratorSelector(FlatMapSequence flatMapSequence) {
      return flatMapSequence.iteratorSelector;
   }

   public static final Function1 getTransformer(FlatMapSequence flatMapSequence) {
      return flatMapSequence.transformer;
   }

   public static final ItemSequence getSequence(FlatMapSequence flatMapSequence) {
      return flatMapSequence.sequence;
   }

   @Override
   public Iterator<E> iterator() {
      // Each call builds a new FlatMapIterator over this object, so the sequence can be iterated
      // more than once.
      return new FlatMapIterator(this);
   }
}
