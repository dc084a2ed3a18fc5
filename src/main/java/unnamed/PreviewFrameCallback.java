/*
 * Camera preview callback that passes each frame's bytes to the host's preview callback when one
 * is set, and otherwise drops the frame.
 */
package unnamed;

import android.hardware.Camera;

public class PreviewFrameCallback implements Camera.PreviewCallback {
    public final LegacyCameraControls host;

    public PreviewFrameCallback(LegacyCameraControls legacyCameraControls) {
        this.host = legacyCameraControls;
    }

    @Override
    public void onPreviewFrame(byte[] bArr, Camera camera) {
        // The host's callback is read once for the null check and again for the call.
        if (LegacyCameraControls.getPreviewCallback(this.host) != null) {
            LegacyCameraControls.getPreviewCallback(this.host).onFrame(bArr);
        }
    }
}
