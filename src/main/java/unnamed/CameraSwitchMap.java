/*
 * Maps enum ordinals to small case numbers for switch statements: FRONT to 1 and BACK to 2 for
 * CameraMode, and CAMERA to 1 for ImageInput.Source. Every other constant stays 0.
 */
package unnamed;

public final class CameraSwitchMap {
    public static final int[] $SwitchMap$unnamed$CameraMode = new int[CameraMode.values().length];
    public static final int[] $SwitchMap$unnamed$ImageInput$Source;

    static {
        $SwitchMap$unnamed$CameraMode[CameraMode.FRONT.ordinal()] = 1;
        $SwitchMap$unnamed$CameraMode[CameraMode.BACK.ordinal()] = 2;
        $SwitchMap$unnamed$ImageInput$Source = new int[ImageInput.Source.values().length];
        $SwitchMap$unnamed$ImageInput$Source[ImageInput.Source.CAMERA.ordinal()] = 1;
    }
}
