/*
 * Joins two byte sequences into one without copying, as a binary tree node whose leaves hold the
 * bytes. Index reads, copies, hashes, checks and substrings compare the requested range with
 * leftSize. Each is then sent to the left child, to the right child, or split across both.
 * RopeSegmentIterator walks the leaves left to right with a stack, and both RopeInputStream and
 * contentEquals read through it. Java serialization writes a flat sequence in place of the tree.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatRope extends ByteSequence {
  public static final long serialVersionUID = 1L;

  /**
   * Fibonacci numbers in ascending order, capped by Integer.MAX_VALUE as the last entry.
   */
  public static final int[] FIBONACCI = new int[] { 1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144,
      233, 377, 610, 987, 1597, 2584, 4181, 6765, 10946, 17711, 28657, 46368, 75025, 121393,
      196418, 317811, 514229, 832040, 1346269, 2178309, 3524578, 5702887, 9227465, 14930352,
      24157817, 39088169, 63245986, 102334155, 165580141, 267914296, 433494437, 701408733,
      1134903170, 1836311903, Integer.MAX_VALUE };

  public final ByteSequence left;
  public final ByteSequence right;
  public final int leftSize;
  public final int totalSize;
  public final int depth;

  public ConcatRope(ByteSequence left, ByteSequence right) {
    this.left = left;
    this.right = right;
    // Sizes are cached at construction. depth is one more than the deeper child's, so it grows by
    // one per level of nesting.
    this.leftSize = left.size();
    this.totalSize = leftSize + right.size();
    this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
  }

  public static ByteSequence getLeft(ConcatRope rope) {
    return rope.left;
  }

  public static ByteSequence getRight(ConcatRope rope) {
    return rope.right;
  }

  /**
   * Refuses rope data in a stream; writeReplace already substitutes a flat sequence when writing.
   */
  private void readObject(ObjectInputStream stream) throws IOException {
    throw new InvalidObjectException("RopeByteStream instances are not to be serialized directly");
  }

  @Override
  public byte byteAt(int index) {
    // Check the index once here, before descending the tree.
    ByteSequence.checkIndex(index, totalSize);
    return byteAt2(index);
  }

  @Override
  public byte byteAt2(int index) {
    // all indices have been pre-verified by the public method byteAt()
    if (index < leftSize) {
      return left.byteAt2(index);
    } else {
      // Right-child indexes are shifted down by leftSize: with leftSize 10, index 12 reads byte 2
      // of right.
      return right.byteAt2(index - leftSize);
    }
  }

  @Override
  public void copyToInternal(byte[] dst, int sourceOffset, int targetOffset, int length) {
    if (sourceOffset + length <= leftSize) {
      // Source range entirely in the left tree
      left.copyToInternal(dst, sourceOffset, targetOffset, length);
    } else if (sourceOffset >= leftSize) {
      // Source range entirely in the right tree
      right.copyToInternal(dst, sourceOffset - leftSize, targetOffset, length);
    } else {
      // Source range partially in the left tree
      int leftLength = leftSize - sourceOffset;
      // Example: leftSize 10, sourceOffset 7, length 6. leftLength 3 copies left bytes 7 to 9 to
      // targetOffset, and rightLength 3 copies right bytes 0 to 2 to targetOffset + 3.
      left.copyToInternal(dst, sourceOffset, targetOffset, leftLength);

      // And partially in the right tree
      int rightLength = length - leftLength;
      right.copyToInternal(dst, 0, targetOffset + leftLength, rightLength);
    }
  }

  @Override
  public boolean isBalanced() {
    // Runs partialCheck over all of left from state 0 and feeds the resulting state into a check
    // over all of right. It reports true only when the final state is 0.
    int leftState = left.partialCheck(0, 0, leftSize);
    return right.partialCheck(leftState, 0, right.size()) == 0;
  }

  @Override
  public int partialHash(int state, int offset, int length) {
    if (offset + length <= leftSize) {
      // Range entirely in the left tree
      return left.partialHash(state, offset, length);
    } else if (offset >= leftSize) {
      // Range entirely in the right tree
      return right.partialHash(state, offset - leftSize, length);
    } else {
      // Range spans the left and right trees
      int splitPoint = leftSize - offset;
      // The state returned for the left part is the starting state for the right part, so the
      // result equals one pass over the whole range. For example, leftSize 10, offset 8, length 5
      // hashes left bytes 8 to 9, then right bytes 0 to 2.
      int rc = left.partialHash(state, offset, splitPoint);
      return right.partialHash(rc, 0, length - splitPoint);
    }
  }

  @Override
  public int partialCheck(int state, int offset, int length) {
    if (offset + length <= leftSize) {
      // Range entirely in the left tree
      return left.partialCheck(state, offset, length);
    } else if (offset >= leftSize) {
      // Range entirely in the right tree
      return right.partialCheck(state, offset - leftSize, length);
    } else {
      // Range spans the left and right trees
      int splitPoint = leftSize - offset;
      // Same split as partialHash, carrying the check state from the left part into the right
      // part.
      int rc = left.partialCheck(state, offset, splitPoint);
      return right.partialCheck(rc, 0, length - splitPoint);
    }
  }

  @Override
  public ByteSequenceInput newInput() {
    // Each call builds a fresh stream that starts at byte 0 of this rope.
    return ByteSequenceInput.fromStream(new RopeInputStream());
  }

  @Override
  public boolean equals(Object thatObject) {
    if (thatObject == this) {
      return true;
    }
    if (!(thatObject instanceof ByteSequence)) {
      return false;
    }
    final ByteSequence that = (ByteSequence) thatObject;
    // Sizes must match before anything else; two empty sequences are equal without reading any
    // bytes.
    if (this.totalSize != that.size()) {
      return false;
    }
    if (this.totalSize == 0) {
      return true;
    }
    int thisHash = this.peekHash();
    int thatHash = that.peekHash();
    // Cached hashes reject only when both are nonzero and differ; a zero on either side falls
    // through to the byte comparison.
    if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
      return false;
    }
    return contentEquals(that);
  }

  @Override
  public int size() {
    return totalSize;
  }

  /**
   * Walks the leaves of both sequences in step and each round compares the overlap of the two
   * current leaves. It expects that to have the same size as this, which equals checks first; a
   * shorter that makes thatIter.next() throw NoSuchElementException.
   */
  public final boolean contentEquals(ByteSequence that) {
    Iterator<Leaf> thisIter = new RopeSegmentIterator(this);
    Leaf thisSegment = thisIter.next();

    Iterator<Leaf> thatIter = new RopeSegmentIterator(that);
    Leaf thatSegment = thatIter.next();

    int thisOffset = 0;
    int thatOffset = 0;
    int bytesCompared = 0;
    while (true) {
      int bytesRemainingThisSegment = thisSegment.size() - thisOffset;
      int bytesRemainingThatSegment = thatSegment.size() - thatOffset;
      // Example: leaves of sizes 4 and 6 against leaves of 5 and 5 compare 4 bytes, then 1, then
      // 5. At least one offset is 0 each round, because each round finishes at least one leaf.
      int bytesThisIteration = Math.min(bytesRemainingThisSegment, bytesRemainingThatSegment);
      // Compare using the segment that is at its start.
      boolean equalsSoFar = (thisOffset == 0) ? thisSegment.equalsRange(
          thatSegment, thatOffset, bytesThisIteration) : thatSegment.equalsRange(thisSegment, thisOffset, bytesThisIteration);
      if (!equalsSoFar) {
        return false;
      }
      bytesCompared += bytesThisIteration;
      if (bytesCompared >= totalSize) {
        // Counting past totalSize would mean the leaves disagree with the cached size, so that is
        // an error rather than a match.
        if (bytesCompared != totalSize) {
          throw new IllegalStateException();
        }
        return true;
      }
      // A leaf whose remaining bytes were all compared is replaced by the next one; otherwise only
      // its offset moves on. Both leaves are replaced in the same round when they end together.
      if (bytesThisIteration == bytesRemainingThisSegment) {
        thisSegment = thisIter.next();
        thisOffset = 0;
      } else {
        thisOffset += bytesThisIteration;
      }
      if (bytesThisIteration == bytesRemainingThatSegment) {
        thatSegment = thatIter.next();
        thatOffset = 0;
      } else {
        thatOffset += bytesThisIteration;
      }
    }
  }

  public Object writeReplace() {
    // The serialized form is the flat bytes passed to ByteSequence.wrap, so the tree shape is not
    // kept.
    return ByteSequence.wrap(toByteArray());
  }

  @Override
  public void writeTo(ByteWriter byteWriter) throws IOException {
    // Left before right keeps the byte order.
    left.writeTo(byteWriter);
    right.writeTo(byteWriter);
  }

  @Override
  public String toStringInternal(Charset charset) {
    // Decodes a flat copy of all bytes; asReadOnlyByteBuffer below likewise wraps a flat copy.
    return new String(toByteArray(), charset);
  }

  @Override
  public ByteSequence.ByteIterator iterator() {
    return new ChunkedByteIterator(this);
  }

  @Override
  public ByteBuffer asReadOnlyByteBuffer() {
    return ByteBuffer.wrap(toByteArray()).asReadOnlyBuffer();
  }

  @Override
  public int getDepth() {
    return depth;
  }

  @Override
  public ByteSequence substring(int beginIndex, int endIndex) {
    int length = ByteSequence.checkRange(beginIndex, endIndex, totalSize);
    // An empty range gives ByteSequence.EMPTY and the full range gives this node, so neither case
    // builds a new rope.
    if (length == 0) {
      return ByteSequence.EMPTY;
    }
    if (length == totalSize) {
      return this;
    }
    if (endIndex <= leftSize) {
      // Substring entirely in the left tree
      return left.substring(beginIndex, endIndex);
    }
    if (beginIndex >= leftSize) {
      // Substring entirely in the right tree
      return right.substring(beginIndex - leftSize, endIndex - leftSize);
    }
    // Substring spans both trees
    ByteSequence leftSub = left.substring(beginIndex);
    ByteSequence rightSub = right.substring(0, endIndex - leftSize);
    // Example: with leftSize 10, substring(8, 13) joins left bytes 8 to 9 with right bytes 0 to 2
    // in a new node.
    return new ConcatRope(leftSub, rightSub);
  }

  /**
   * An input stream over all segments of the rope.
   */
  private class RopeInputStream extends InputStream {
    /**
     * The read position is skipped + currentOffset throughout. segments supplies the leaves in
     * order, and current is null once all of them are used.
     */
    public RopeSegmentIterator segments;
    public Leaf current;

    // Size of the current segment
    public int currentLength;

    // Offset within the current segment that is our current read position.
    public int currentOffset;

    // Offset of the current segment relative to the entire rope.
    public int skipped;

    /**
     * Absolute position saved by mark; reset replays the stream up to it from the start.
     */
    public int markedPosition;

    public RopeInputStream() {
      init();
    }

    public final void advance() {
      // Moves to the next leaf only when the current one is fully read, and skipped then grows by
      // the finished leaf's length. Running out of leaves sets current to null, which the readers
      // treat as end of stream.
      if (current != null && currentOffset == currentLength) {
        skipped += currentLength;
        currentOffset = 0;
        if (segments.hasNext()) {
          current = segments.next();
          currentLength = current.size();
        } else {
          current = null;
          currentLength = 0;
        }
      }
    }

    @Override
    public int available() throws IOException {
      int position = skipped + currentOffset;
      // Counts the bytes left in the whole rope, not only in the current leaf.
      return ConcatRope.this.size() - position;
    }

    public final void init() {
      segments = new RopeSegmentIterator(ConcatRope.this);
      // The RopeSegmentIterator constructor always sets a first leaf, so this next() has one to
      // return. That leaf may be empty; advance moves past it on the first read.
      current = segments.next();
      currentLength = current.size();
      currentOffset = 0;
      skipped = 0;
    }

    @Override
    public void mark(int readlimit) {
      // readlimit is not used. The mark stays valid however much is read afterwards, because reset
      // replays from the start.
      markedPosition = skipped + currentOffset;
    }

    @Override
    public int read(byte b[], int off, int len) {
      // Argument checks follow the InputStream contract: a null buffer gives NullPointerException,
      // and a range outside b gives IndexOutOfBoundsException.
      if (b == null) {
        throw new NullPointerException();
      } else if (off < 0 || len < 0 || len > b.length - off) {
        throw new IndexOutOfBoundsException();
      }
      int bytesRead = readInto(b, off, len);
      // readInto returns 0 both at the end and when len is 0; only the end reports -1.
      if (bytesRead == 0 && len > 0) {
        return -1;
      } else {
        return bytesRead;
      }
    }

    @Override
    public synchronized void reset() {
      // Restarts from the first leaf, then skips markedPosition bytes by passing a null buffer.
      // With no earlier mark this returns to byte 0.
      init();
      int markedPos = markedPosition;
      readInto(null, 0, markedPos);
    }

    @Override
    public long skip(long len) {
      if (len < 0) {
        throw new IndexOutOfBoundsException();
      }
      // Counts above Integer.MAX_VALUE are cut to it, since readInto takes an int. The return is
      // the count actually skipped, which is less at the end of the rope.
      if (len > Integer.MAX_VALUE) {
        len = Integer.MAX_VALUE;
      }
      return readInto(null, 0, (int) len);
    }

    // Copies up to len bytes into b, or skips them when b is null; returns the count.
    public final int readInto(byte[] b, int off, int len) {
      int toRead = len;
      while (true) {
        if (toRead <= 0) {
          // Returns the bytes handled so far; a len of 0 returns 0 at once.
          return len - toRead;
        }
        advance();
        if (current == null) {
          // ran out of rope
          return len - toRead;
        }
        int remainderThisSegment = currentLength - currentOffset;
        // Each pass takes the smaller of what is left in this leaf and what is still wanted. For
        // example, 3 bytes left and 10 wanted copies 3, and the next pass moves to the following
        // leaf.
        int readThisSegment = Math.min(remainderThisSegment, toRead);
        if (b != null) {
          current.copyTo(b, currentOffset, off, readThisSegment);
          off += readThisSegment;
        }
        currentOffset += readThisSegment;
        toRead -= readThisSegment;
      }
    }

    @Override
    public int read() throws IOException {
      // advance runs first so that an exhausted leaf is swapped out before reading;
      // currentOffset++ then moves the position by one.
      advance();
      if (current == null) {
        return -1;
      } else {
        byte nextByte = current.byteAt(currentOffset++);
        // Need to convert to a positive int from 0 to 255
        return nextByte & 0xFF;
      }
    }

    @Override
    public boolean markSupported() {
      // mark and reset work at any position, so marking is reported as supported.
      return true;
    }
  }

  static final class RopeSegmentIterator implements Iterator<Leaf> {
    /**
     * Rope nodes whose left side has been entered but whose right side is still unvisited.
     */
    public final ArrayDeque<ConcatRope> stack;
    /**
     * The leaf that next() returns; null once the walk is over.
     */
    public Leaf nextSegment;

    public final Leaf advance() {
      while (stack != null && !stack.isEmpty()) {
        // Pops the nearest node with an unvisited right side and descends that side's left edge.
        // Empty leaves are skipped, so only the first leaf can be empty.
        Leaf next = descendLeft(ConcatRope.getRight(stack.pop()));
        if (!next.isEmpty()) {
          return next;
        }
      }
      return null;
    }

    public final Leaf descendLeft(ByteSequence node) {
      // Traverse down the left edges, pushing to the stack, until we reach
      // a leaf.
      while (node instanceof ConcatRope) {
        ConcatRope concatRope = (ConcatRope) node;
        stack.push(concatRope);
        node = ConcatRope.getLeft(concatRope);
      }
      return (Leaf) node;
    }

    @Override
    public boolean hasNext() {
      return nextSegment != null;
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    public RopeSegmentIterator(ByteSequence root) {
      if (!(root instanceof ConcatRope)) {
        // Root is a leaf, so it is the only segment.
        stack = null;
        nextSegment = (Leaf) root;
        return;
      }
      ConcatRope concatRopeRoot = (ConcatRope) root;
      // Capacity is the root's depth, the most nodes that one left-edge descent can push.
      stack = new ArrayDeque<ConcatRope>(concatRopeRoot.getDepth());
      stack.push(concatRopeRoot);
      nextSegment = descendLeft(ConcatRope.getLeft(concatRopeRoot));
    }

    @Override
    public Leaf next() {
      if (nextSegment == null) {
        throw new NoSuchElementException();
      }
      Leaf result = nextSegment;
      // Finds the following leaf now, so hasNext only has to test for null.
      nextSegment = advance();
      return result;
    }
  }
}
