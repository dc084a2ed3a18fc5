package unnamed;

/**
 * Maps each CustomFieldType ordinal to a switch case label. Types not listed keep 0, which falls
 * to the default branch.
 */
public final class CustomFieldTypeSwitchMap {
  public static final int[] $SwitchMap$unnamed$CustomFieldType = new int[CustomFieldType.values().length];

  static {
    $SwitchMap$unnamed$CustomFieldType[CustomFieldType.BOOLEAN.ordinal()] = 1;
    $SwitchMap$unnamed$CustomFieldType[CustomFieldType.TEXT.ordinal()] = 2;
    $SwitchMap$unnamed$CustomFieldType[CustomFieldType.PICKLIST.ordinal()] = 3;
  }
}
