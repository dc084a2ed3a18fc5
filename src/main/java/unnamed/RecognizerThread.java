/*
 * Handler thread that starts recognition on its service once its looper has been prepared.
 */
package unnamed;

import android.os.HandlerThread;

import com.mitavik.mobile.bcr.sevices.recognition.RecognitionService;

public class RecognizerThread extends HandlerThread {
    public final RecognitionService service;

    public RecognizerThread(RecognitionService recognitionService, String str) {
        super(str);
        this.service = recognitionService;
    }

    @Override
    public void onLooperPrepared() {
        Logger3.verbose(getName(), "onLooperPrepared()");
        super.onLooperPrepared();
        // Recognition starts only after super has run, so it runs on this thread with the looper
        // already set up.
        RecognitionService.runRecognition(this.service);
    }
}
