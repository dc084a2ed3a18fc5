/*
 * Lazy flat-map over a FlatMapSequence. Each outer element goes through the sequence's
 * transformer, the result goes through its iterator selector, and the resulting inner iterators
 * are drained in turn. inner holds the current non-empty inner iterator, or null before the first
 * call and after it runs out. Both hasNext and next go through advance, so repeated hasNext calls
 * consume nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatMapIterator implements Iterator, Tag {
   public Iterator inner;
   public final FlatMapSequence sequence;
   public final Iterator outer;

   public FlatMapIterator(FlatMapSequence sequence) {
      this.sequence = sequence;
      this.outer = FlatMapSequence.getSequence(sequence).iterator();
   }

   // Moves to the next non-empty inner iterator; false when the outer one is exhausted
   public final boolean advance() {
      Iterator current = this.inner;
      // Dropping an exhausted inner iterator forces the loop to pull the next outer element.
      if (current != null && !current.hasNext()) {
         this.inner = null;
      }

      while (this.inner == null) {
         if (!this.outer.hasNext()) {
            return false;
         }

         Object element = this.outer.next();
         Iterator candidate = (Iterator) FlatMapSequence.getIteratorSelector(this.sequence).invoke(FlatMapSequence.getTransformer(this.sequence).invoke(element));
         // Empty inner iterators are skipped here, so a non-null inner always has a next element.
         if (candidate.hasNext()) {
            this.inner = candidate;
            break;
         }
      }

      return true;
   }

   @Override
   public boolean hasNext() {
      return this.advance();
   }

   @Override
   public Object next() {
      if (!this.advance()) {
         throw new NoSuchElementException();
      }

      // advance returned true, so inner was set and is not null here.
      Iterator current = this.inner;
      if (current == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      return current.next();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
