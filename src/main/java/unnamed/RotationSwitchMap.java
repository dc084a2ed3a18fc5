/*
 * Fills, when the class loads, a table from each ImageOrientation constant to a number from 1 to
 * 4.
 */
package unnamed;

// Maps each image rotation to its case index for switch statements.
public class RotationSwitchMap {
    /**
     * Indexed by ordinal: ROTATION_90 maps to 1 and NORMAL to 4, and a missing constant leaves 0
     * because each assignment catches its own NoSuchFieldError.
     */
    public static final int[] $SwitchMap$unnamed$ImageRotation = new int[ImageOrientation.values().length];

    static {
        try {
            $SwitchMap$unnamed$ImageRotation[ImageOrientation.ROTATION_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageRotation[ImageOrientation.ROTATION_180.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageRotation[ImageOrientation.ROTATION_270.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageRotation[ImageOrientation.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
