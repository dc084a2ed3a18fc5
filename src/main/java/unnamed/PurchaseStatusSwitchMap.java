package unnamed;

public class PurchaseStatusSwitchMap {
   /**
    * Maps enum ordinals to stable switch-case numbers; entries left at 0 fall to the default
    * branch.
    */
   public static final int[] $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus = new int[PurchaseRecord.PurchaseStatus.values().length];

   static {
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[PurchaseRecord.PurchaseStatus.PURCHASED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[PurchaseRecord.PurchaseStatus.CANCELLED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[PurchaseRecord.PurchaseStatus.REFUNDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$PurchaseRecord$PurchaseStatus[PurchaseRecord.PurchaseStatus.EXPIRED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
   }
}
