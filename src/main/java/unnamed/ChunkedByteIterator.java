/*
 * Yields the bytes of a ConcatRope in order by walking its segments and draining each segment's
 * own byte iterator before moving on to the next one.
 */
package unnamed;

import java.util.NoSuchElementException;

public class ChunkedByteIterator extends ByteString.AbstractByteIterator {
    public final ConcatRope.RopeSegmentIterator chunks;
    public ByteString.ByteIterator current;
    public final ConcatRope rope;

    public ChunkedByteIterator(ConcatRope rope) {
        this.chunks = new ConcatRope.RopeSegmentIterator(rope, null);
        this.rope = rope;
        // Fetching the first piece here lets hasNext be a plain null check. An empty rope leaves
        // current null from the start.
        this.current = this.advance();
    }

    public final ByteString.ByteIterator advance() {
        if (this.chunks.hasNext())
            return chunks.next().iterator();
        return null;
    }


    @Override
    public boolean hasNext() {
        return this.current != null;
    }

    @Override
    public byte nextByte() {
        ByteString.ByteIterator piece = this.current;
        if (piece == null)
            throw new NoSuchElementException();
        byte b = piece.nextByte();
        // Moving to the next piece right after its last byte keeps hasNext false exactly when no
        // segment remains.
        if (!current.hasNext())
            this.current = this.advance();
        return b;
    }
}
