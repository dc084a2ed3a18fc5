/*
 * Maps each SendMethod constant's ordinal to a small case number for switch statements: 1 for
 * EMAIL, 2 for SMS, 3 for SALESFORCE, and 0 for any other constant.
 */
package unnamed;

public class ContactChannelSwitchMap
{
    public static final int[] $SwitchMap$unnamed$ContactChannel = new int[SendMethod.values().length];

    static
    {
        try
        {
            // Each entry is guarded separately, so one missing constant leaves its slot 0 without
            // stopping the rest.
            $SwitchMap$unnamed$ContactChannel[SendMethod.EMAIL.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$ContactChannel[SendMethod.SMS.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$ContactChannel[SendMethod.SALESFORCE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
