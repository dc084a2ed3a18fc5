/*
 * Holds two lookup tables that turn a Lifecycle2 state ordinal or event ordinal into a small case
 * number for switch statements. An entry for a constant the enum lacks at run time raises
 * NoSuchFieldError. That error is swallowed, so the slot keeps the int array default of 0.
 */
package unnamed;

/** Ordinal-to-case tables for switches over lifecycle states and events. */
public class LifecycleEventMap {
    /**
     * Sized from the enum itself, so the ordinal of every constant is a valid index. States not
     * assigned below map to 0.
     */
    public static final int[] $SwitchMap$unnamed$Lifecycle$State = new int[Lifecycle2.State.values().length];
    public static final int[] $SwitchMap$unnamed$Lifecycle$Event;

    static {
        try {
            $SwitchMap$unnamed$Lifecycle$State[Lifecycle2.State.INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$State[Lifecycle2.State.CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$State[Lifecycle2.State.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$State[Lifecycle2.State.RESUMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$State[Lifecycle2.State.DESTROYED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow the order written here, not the enum ordinals: ON_STOP is 2 and
        // ON_START is 3.
        $SwitchMap$unnamed$Lifecycle$Event = new int[Lifecycle2.Event.values().length];
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
