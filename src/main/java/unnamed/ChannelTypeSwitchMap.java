/*
 * Maps each SendMethod constant's ordinal to a switch case number: EMAIL to 1, SMS to 2 and the
 * last listed constant to 3. Any other ordinal reads 0.
 */
package unnamed;

public class ChannelTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ChannelType = new int[SendMethod.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // only for that entry and the rest are still filled.
        try {
            $SwitchMap$unnamed$ChannelType[SendMethod.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChannelType[SendMethod.SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChannelType[SendMethod.SALESFORCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
