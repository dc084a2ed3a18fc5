/*
 * Table from SaveMode ordinals to case numbers 1 to 4 for the four cardholder save modes; other
 * modes stay 0.
 */
package unnamed;

public class SaveDestinationSwitchMap {
    public static final int[] $SwitchMap$unnamed$SaveDestination = new int[SaveMode.values().length];

    static {
        // Each entry has its own try, so a mode missing at run time leaves just that slot 0
        // instead of failing class setup.
        try {
            $SwitchMap$unnamed$SaveDestination[SaveMode.CARDHOLDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SaveDestination[SaveMode.CARDHOLDER_AND_CONTACTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SaveDestination[SaveMode.CARDHOLDER_AND_SALES_FORCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SaveDestination[SaveMode.CARDHOLDER_CONTACTS_AND_SALES_FORCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
