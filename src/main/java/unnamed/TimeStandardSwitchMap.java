/*
 * Maps TimeStandard ordinals to switch case numbers: UTC to 1, STANDARD to 2, and any other
 * constant to 0.
 */
package unnamed;

public class TimeStandardSwitchMap {
   public static final int[] $SwitchMap$unnamed$OffsetTransitionRule$TimeStandard = new int[OffsetTransitionRule.TimeStandard.values().length];

   static {
      // A constant that is missing at run time throws NoSuchFieldError, which is caught so its
      // slot stays 0.
      try {
         $SwitchMap$unnamed$OffsetTransitionRule$TimeStandard[OffsetTransitionRule.TimeStandard.UTC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$OffsetTransitionRule$TimeStandard[OffsetTransitionRule.TimeStandard.STANDARD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
