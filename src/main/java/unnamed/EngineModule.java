/*
 * At construction, creates the observer registered for the Engine class and hands it the engine,
 * which must not be null.
 */
package unnamed;

import com.mitavik.mobile.rtr.Engine;

public final class EngineModule extends ObserverRegistry {
    public EngineModule(Engine engine) {
        super();
        Intrinsics.checkNotNullParameter(engine, "engine");
        createObserver(Engine.class).setEngine(engine);
    }
}
