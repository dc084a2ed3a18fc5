/*
 * Table from each PermissionState ordinal to a case number: UNKNOWN is 1, GRANTED 2 and DENIED 3,
 * and any other constant maps to 0.
 */
package unnamed;

/**
 * Permission mapper
 */
public final class PermissionStateMap {

 public static final int[] $EnumSwitchMapping$0 = new int[PermissionState.values().length];
 static {
 $EnumSwitchMapping$0[PermissionState.UNKNOWN.ordinal()] = 1;
 $EnumSwitchMapping$0[PermissionState.GRANTED.ordinal()] = 2;
 $EnumSwitchMapping$0[PermissionState.DENIED.ordinal()] = 3;
 }
}
