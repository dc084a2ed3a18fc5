/*
 * Maps RegistrationState ordinals to case numbers 1 to 3 for a switch; the slots of any other
 * constants stay 0.
 */
package unnamed;

public final class RegistrationStateMap {
    public static final int[] $SwitchMap$unnamed$RegistrationState = new int[RegistrationState.values().length];

    static {
        $SwitchMap$unnamed$RegistrationState[RegistrationState.Registered.ordinal()] = 1;
        $SwitchMap$unnamed$RegistrationState[RegistrationState.NotRegistered.ordinal()] = 2;
        $SwitchMap$unnamed$RegistrationState[RegistrationState.NotClientBound.ordinal()] = 3;
    }
}
