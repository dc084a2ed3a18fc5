/*
 * Builds three static tables that map an enum constant's ordinal to a small fixed case number,
 * starting at 1. Each table is sized to its enum's values().length when the class loads. Any
 * constant that is not listed keeps the default 0.
 */
package unnamed;

public class EnumSwitchMaps2 {
    /**
     * This table is sized inline. Static initializers run in textual order, so it already exists
     * when the static block fills it.
     */
    public static final int[] $SwitchMap$unnamed$ImageSource = new int[ImageSource.values().length];
    public static final int[] $SwitchMap$unnamed$SaveTarget;
    public static final int[] $SwitchMap$unnamed$CaptureSource;

    static {
        try {
            // Each assignment has its own try block. A constant missing at run time raises
            // NoSuchFieldError, which leaves only that entry at 0 while the rest still fill.
            $SwitchMap$unnamed$ImageSource[ImageSource.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageSource[ImageSource.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Five SaveTarget constants get cases 1 to 5 in the order listed.
        $SwitchMap$unnamed$SaveTarget = new int[SaveTarget.values().length];
        try {
            $SwitchMap$unnamed$SaveTarget[SaveTarget.ALWAYS_ASK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SaveTarget[SaveTarget.CARDHOLDER_AND_SALES_FORCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SaveTarget[SaveTarget.CARDHOLDER_CONTACTS_AND_SALES_FORCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SaveTarget[SaveTarget.CARDHOLDER_AND_CONTACTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SaveTarget[SaveTarget.CARDHOLDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // For example, the entry at CaptureSource.SHARED's ordinal becomes 3, and STANDALONE's
        // becomes 4.
        $SwitchMap$unnamed$CaptureSource = new int[CaptureSource.values().length];
        try {
            $SwitchMap$unnamed$CaptureSource[CaptureSource.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CaptureSource[CaptureSource.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CaptureSource[CaptureSource.SHARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CaptureSource[CaptureSource.STANDALONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
