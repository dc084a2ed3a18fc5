/*
 * Supplies lookup arrays that turn each enum constant's ordinal into a fixed case number, so a
 * switch can branch on small numbers rather than on ordinals that shift when constants are
 * reordered.
 */
package unnamed;

// Ordinal lookup tables for switches over PurchaseAction and BillingService.ConnectionState
public class PurchaseStateSwitchMap {
    /**
     * Sized to the enum's constant count at run time; unassigned slots keep 0.
     */
    public static final int[] $SwitchMap$unnamed$PurchaseAction = new int[PurchaseAction.values().length];
    public static final int[] $SwitchMap$unnamed$BillingService$ConnectionState;

    static {
        // Each assignment has its own guard, so a constant absent from the enum at run time only
        // leaves its own slot at 0 while the rest are still filled.
        try {
            $SwitchMap$unnamed$PurchaseAction[PurchaseAction.PURCHASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PurchaseAction[PurchaseAction.CHANGE_PURCHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PurchaseAction[PurchaseAction.CONSUME_PURCHASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BillingService$ConnectionState = new int[BillingService.ConnectionState.values().length];
        try {
            $SwitchMap$unnamed$BillingService$ConnectionState[BillingService.ConnectionState.DISCONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingService$ConnectionState[BillingService.ConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingService$ConnectionState[BillingService.ConnectionState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
