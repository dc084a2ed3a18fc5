/*
 * Builds a lookup table from Lifecycle2.Event ordinals to case numbers 1 through 7, so code can
 * switch on an event by its index.
 */
package unnamed;

/**
 * Maps each {@link Lifecycle2.Event} to a positive switch case index.
 */
public class LifecycleEventSwitchMap {
    /**
     * Sized by the enum's constant count at run time; any slot left unset holds 0, which matches
     * no case.
     */
    public static final int[] $SwitchMap$unnamed$Lifecycle$Event = new int[Lifecycle2.Event.values().length];

    static {
        // Each store has its own try block, so a constant missing at run time skips only its entry
        // through NoSuchFieldError. For example, if ON_START has ordinal 1, slot 1 holds 2.
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Lifecycle$Event[Lifecycle2.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
