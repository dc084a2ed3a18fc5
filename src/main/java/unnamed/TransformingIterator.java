/*
 * Iterator for a TransformingSequence. It takes one iterator from the sequence's underlying
 * sequence at construction, and next passes each element through the sequence's transformer.
 * Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, Tag {
   public final Iterator delegate;
   public final TransformingSequence owner;

	public boolean hasNext() {
      return this.delegate.hasNext();
   }

	public Object next() {
      // The transformer runs once per next call, and only then; hasNext never invokes it.
      return TransformingSequence.access$getTransformer$p(this.owner).invoke(this.delegate.next());
   }

	public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public TransformingIterator(TransformingSequence sequence) {
      this.owner = sequence;
      this.delegate = TransformingSequence.access$getSequence$p(sequence).iterator();
   }
}
