/*
 * Maps each FieldType ordinal to a branch number: BOOLEAN to 1, TEXT to 2, PICKLIST to 3, and any
 * other constant to 0, the array default.
 */
package unnamed;

public final class CustomFieldTypeSwitchMap {
  public static final int[] $SwitchMap$unnamed$CustomFieldType = new int[FieldType.values().length];

  static {
    $SwitchMap$unnamed$CustomFieldType[FieldType.BOOLEAN.ordinal()] = 1;
    $SwitchMap$unnamed$CustomFieldType[FieldType.TEXT.ordinal()] = 2;
    $SwitchMap$unnamed$CustomFieldType[FieldType.PICKLIST.ordinal()] = 3;
  }
}
