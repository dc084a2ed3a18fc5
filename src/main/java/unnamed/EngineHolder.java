/*
 * Holds one process-wide Engine. loadEngine must run before getEngine, and the volatile field lets
 * other threads see the loaded engine afterwards.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.rtr.Engine;

public final class EngineHolder {
    public static volatile Engine engine;
    public static final EngineHolder INSTANCE;
    
    public final Engine getEngine() {
        Engine current = engine;
        if (current == null) {
            throw new IllegalStateException("Engine holder isn't initialized");
        } else {
            return current;
        }
    }
    
    public static final void loadEngine(Context context, String licenseFileName) {
        jBa.byte_(context, "context");
        jBa.byte_(licenseFileName, "licenseFileName");

        // Any Throwable from Engine.load, errors included, is rethrown as IllegalStateException
        // with the cause kept. On failure the field keeps its previous value.
        try {
            engine = Engine.load(context, licenseFileName);
            Logger3.log("VideoAutoCaptureHolder", "Success! Video autocrop service inited");
        } catch (Throwable e) {
            throw new IllegalStateException("Failed to init the video autocrop service", e);
        }
    }
    
    static {
        EngineHolder instance = new EngineHolder();
        INSTANCE = instance;
    }
}
