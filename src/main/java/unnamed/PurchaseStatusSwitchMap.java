/*
 * Maps each Purchase.State constant's ordinal to a case number from 1 to 4 for switch statements.
 */
package unnamed;

public class PurchaseStatusSwitchMap {
   /**
    * Sized to the enum's constant count; any ordinal not set below stays 0.
    */
   public static final int[] $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus = new int[Purchase.State.values().length];

   static {
      // Each assignment is in its own try block, so a constant that no longer exists is skipped
      // and leaves its slot at 0.
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[Purchase.State.PURCHASED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[Purchase.State.CANCELLED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[Purchase.State.REFUNDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[Purchase.State.EXPIRED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
   }
}
