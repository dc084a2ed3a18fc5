/*
 * Maps SendMethod ordinals to switch case numbers: EMAIL 1, SMS 2, any other constant 0; each
 * entry has its own guard, so a missing constant leaves only its slot 0.
 */
package unnamed;

public class SendChannelSwitchMap {
    public static final int[] $SwitchMap$unnamed$SendChannel = new int[SendMethod.values().length];

    static {
        try {
            $SwitchMap$unnamed$SendChannel[SendMethod.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SendChannel[SendMethod.SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
