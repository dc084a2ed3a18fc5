/*
 * Stand-in for the Crashlytics Answers shim's KitEvent (not served here): an event name with
 * string attributes, for the stand-in AnswersOptionalLogger.
 */
package com.crashlytics.android.answers.shim;

import java.util.LinkedHashMap;
import java.util.Map;

public class KitEvent {
    private final String eventName;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public KitEvent(String eventName) {
        this.eventName = eventName;
    }

    public KitEvent putAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
