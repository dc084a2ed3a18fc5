package unnamed;

import java.util.Comparator;

/**
 * Compares {@link ByteSequence} instances byte by byte; if one is a prefix of the other,
 * the shorter one is smaller.
 */
public final class ByteSequenceComparator implements Comparator<ByteSequence> {
  /**
   * Bytes are compared as ints from ByteSequence.toInt. Example: [1,2] is less than [1,2,0]
   * because the shorter sequence is a prefix of the longer one.
   */
  @Override
  public int compare(ByteSequence x, ByteSequence y) {
    ByteSequence.ByteSequenceIterator xiter = x.iterator();
    ByteSequence.ByteSequenceIterator yiter = y.iterator();
    while (xiter.hasNext() && yiter.hasNext()) {
      int xletter = ByteSequence.toInt(xiter.nextByte());
      int yletter = ByteSequence.toInt(yiter.nextByte());
      int compare = Integer.compare(xletter, yletter);
      if (compare != 0) {
        return compare;
      }
    }
    return Integer.compare(x.size(), y.size());
  }
}
