/*
 * Declares a writer that is driven field by field. Every method takes the field number first, then
 * a value, and any of them may throw IOException. The value kinds are covered by scalar writes,
 * list writes (the numeric, bool and enum ones take a packed flag), message and group writes that
 * take a MessageSchemaBase, and a map write driven by MapFieldEntry metadata. getOrder reports an
 * Order that callers can check before they start writing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Writes typed fields, each addressed by its field number. */
public interface FieldWriter {

  /**
   * Has only two values, so a caller branching on getOrder needs to handle just ascending and
   * descending.
   */
  enum Order {
    ASCENDING,
    DESCENDING;
  }

  Order getOrder();

  void writeDouble(int fieldNumber, double value) throws IOException;

  void writeFloat(int fieldNumber, float value) throws IOException;

  /**
   * Several methods share a Java type: long serves writeInt64, writeUInt64, writeFixed64,
   * writeSFixed64 and writeSInt64. The method name, not the argument type, selects the variant, so
   * picking the wrong one still compiles.
   */
  void writeInt64(int fieldNumber, long value) throws IOException;

  void writeUInt64(int fieldNumber, long value) throws IOException;

  /**
   * The same holds for int, which serves writeInt32, writeFixed32, writeUInt32, writeEnum,
   * writeSFixed32 and writeSInt32.
   */
  void writeInt32(int fieldNumber, int value) throws IOException;

  void writeFixed64(int fieldNumber, long value) throws IOException;

  void writeFixed32(int fieldNumber, int value) throws IOException;

  void writeBool(int fieldNumber, boolean value) throws IOException;

  /**
   * writeString takes a String, while writeMessage below takes its value as a ByteString.
   */
  void writeString(int fieldNumber, String value) throws IOException;

  void writeMessage(int fieldNumber, ByteString value) throws IOException;

  /**
   * Accepts any Object, so whether a given value is supported is up to the implementation.
   */
  void writeObject(int fieldNumber, Object value) throws IOException;

  void writeUInt32(int fieldNumber, int value) throws IOException;

  void writeEnum(int fieldNumber, int value) throws IOException;

  void writeSFixed32(int fieldNumber, int value) throws IOException;

  void writeSFixed64(int fieldNumber, long value) throws IOException;

  void writeSInt32(int fieldNumber, int value) throws IOException;

  void writeSInt64(int fieldNumber, long value) throws IOException;

  /**
   * Needs a MessageSchemaBase alongside the value, as do writeMessageList and the deprecated group
   * methods.
   */
  void writeGroup(int fieldNumber, Object value, MessageSchemaBase messageSchema)
      throws IOException;

  void writeMessages(int fieldNumber, List<ByteString> value) throws IOException;

  /**
   * Deprecated, as are the three group methods that follow; this one and writeEndGroup take only a
   * field number and no value.
   */
  @Deprecated
  void writeStartGroup(int fieldNumber) throws IOException;

  @Deprecated
  void writeEndGroup(int fieldNumber) throws IOException;

  @Deprecated
  void writeGroupList(int fieldNumber, List<?> value, MessageSchemaBase messageSchema)
      throws IOException;

  @Deprecated
  void writeGroupField(int fieldNumber, Object value, MessageSchemaBase messageSchema)
      throws IOException;

  /**
   * The packed flag is chosen on each call; writeStringList and writeMessageList take no such
   * flag.
   */
  void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

  void writeInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

  void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

  void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

  void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

  void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

  void writeFloatList(int fieldNumber, List<Float> value, boolean packed) throws IOException;

  void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) throws IOException;

  void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

  void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) throws IOException;

  void writeStringList(int fieldNumber, List<String> value) throws IOException;

  void writeMessageList(int fieldNumber, List<?> value, MessageSchemaBase messageSchema)
      throws IOException;

  void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

  void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

  void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

  void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

  <K, V> void writeMap(int fieldNumber, MapFieldEntry.Metadata<K, V> metadata, Map<K, V> map) throws IOException;
}
