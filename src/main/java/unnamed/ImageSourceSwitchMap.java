/*
 * Lookup table sized to ImageSource; only DEVICE_PHOTOS gets case number 1, and every other slot
 * stays 0.
 */
package unnamed;

public final class ImageSourceSwitchMap {
    public static final int[] $SwitchMap$unnamed$ImageSource = new int[ImageSource.values().length];

    static {
        $SwitchMap$unnamed$ImageSource[ImageSource.DEVICE_PHOTOS.ordinal()] = 1;
    }
}
