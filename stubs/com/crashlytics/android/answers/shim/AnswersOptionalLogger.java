/*
 * Stand-in for the Crashlytics Answers shim (not served here). With no Answers kit in the app the
 * shim's logger keeps nothing to send: this one records the events on the device and sends nothing.
 */
package com.crashlytics.android.answers.shim;

import java.util.ArrayList;
import java.util.List;

public final class AnswersOptionalLogger {
    private static final AnswersOptionalLogger INSTANCE = new AnswersOptionalLogger();

    private final List<KitEvent> events = new ArrayList<>();

    public static AnswersOptionalLogger get() {
        return INSTANCE;
    }

    public synchronized void logKitEvent(KitEvent event) {
        events.add(event);
    }
}
