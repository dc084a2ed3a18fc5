/*
 * Lists tensor element types, each with an integer code, and maps a code back to its constant.
 */
package unnamed;

import org.tensorflow.lite.TensorFlowLite;

/**
 * Type of elements in a Tensor.
 *
 */
public enum TensorDataType {
  FLOAT32(1),
  INT32(2),
  UINT8(3),
  INT64(4);

  /**
   * Cached once, because values() returns a new array on each call.
   */
  public static final TensorDataType[] VALUES = values();

  public final int code;

  private TensorDataType(int code) {
    this.code = code;
  }

  /**
   * Linear scan over the four constants. An unknown code, e.g. 5, throws with the TensorFlow Lite
   * runtime version in the message.
   */
  public static TensorDataType fromCode(int c) {
    for (TensorDataType t : VALUES) {
      if (t.code == c) {
        return t;
      }
    }
    throw new IllegalArgumentException(
        "DataType error: DataType "
            + c
            + " is not recognized in Java (version "
            + TensorFlowLite.version()
            + ")");
  }
}
