/*
 * Immutable event whose name and values are set once; a null for either throws from the
 * constructor's not-null checks. The map is stored as given, not copied.
 */
package unnamed;

import java.util.Map;

/**
 * An attribution event: its name and values, as AppsFlyerTracker sends them.
 */
public final class AppsFlyerEvent {
    public final String eventName;
    public final Map<String, Object> eventValues;

    public AppsFlyerEvent(String eventName, Map<String, Object> eventValues) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventValues, "eventValues");
        this.eventName = eventName;
        this.eventValues = eventValues;
    }
}
