/*
 * Walks the bytes of a ByteString from index 0, using a size captured once at construction.
 */
package unnamed;

import java.util.NoSuchElementException;

public class ByteStringIterator
  extends ByteString.ByteIterator
{
  public final ByteString bytes;
  public int position = 0;
  public final int size;
  
  public ByteStringIterator(ByteString paramByteString)
  {
    bytes = paramByteString;
    size = paramByteString.size();
  }
  
  @Override
  public boolean hasNext()
  {
    return position < size;
  }
  
  @Override
  public byte nextByte()
  {
    // Past the end it throws NoSuchElementException instead of reading further.
    int i = position;
    if (i < size)
    {
      position = (i + 1);
      return bytes.byteAt(i);
    }
    throw new NoSuchElementException();
  }
}
