/*
 * Value holder pairing an event name with an optional string-to-string parameter map. Equality,
 * hashing and the text form are all based on both fields, and the two constructors differ only in
 * how the map is supplied.
 */
package unnamed;

import java.util.Map;

public final class AnalyticsEventParameter {

    public final String event;

    public final Map<String, String> parametersMap;

    public final String getEvent() {
        return this.event;
    }

    public final Map<String, String> getParametersMap() {
        return this.parametersMap;
    }

    public AnalyticsEventParameter(String event, Map<String, String> parametersMap) {
        // Only event goes through the not-null check; parametersMap may be null.
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.event = event;
        this.parametersMap = parametersMap;
    }

    public AnalyticsEventParameter(String event, Map parametersMap, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 discards the given map and stores null, so mask 2 yields an event with no
        // parameters; no other bit is examined, and the marker is never read.
        this(event, (mask & 2) != 0 ? null : parametersMap);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsEventParameter) {
                AnalyticsEventParameter parameter = (AnalyticsEventParameter) other;
                // Equal only to another AnalyticsEventParameter whose event and map both match,
                // either pair possibly null.
                if (Intrinsics.areEqual(this.event, parameter.event) && Intrinsics.areEqual(this.parametersMap, parameter.parametersMap)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String event = this.event;
        // Computes 31 * hash(event) + hash(map), with null counting as 0: event "a" (hash 97) with
        // no map gives 97 * 31 = 3007.
        int result = (event != null ? event.hashCode() : 0) * 31;
        Map<String, String> map = this.parametersMap;
        return result + (map != null ? map.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FirebaseAnalyticsEventParameter(event=" + this.event + ", parametersMap=" + this.parametersMap + ")";
    }
}
