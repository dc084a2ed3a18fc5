/*
 * Callback for the start, stop and percentage progress of a capture.
 */
package unnamed;

public interface CaptureStateListener {
    void onStarted();

    void onStopped();

    void onProgress(int percent);
}
