/*
 * Adapts a DnaSequence to ByteSources.ByteSource by forwarding byte reads and the size to it.
 */
package unnamed;

public final class DnaByteSource implements ByteSources.ByteSource {

  public final DnaSequence bytes;

  public DnaByteSource(DnaSequence bytes) {
    this.bytes = bytes;
  }

  @Override
  public byte getByte(int position) {
    return bytes.byteAt(position);
  }

  @Override
  public int size() {
    return bytes.size();
  }
}
