/*
 * Holds a non-null application context and an optional scheduler provider. The second constructor
 * leaves the provider null, so users must allow for its absence.
 */
package unnamed;

import android.content.Context;

/**
 * A service bound to the application context (ComponentRegistry2 binds it to itself); its
 * factories build it with or without the scope's schedulers.
 */
public final class ContextBoundService {
    public final Context context;
    public final SchedulerProvider schedulerProvider;

    public ContextBoundService(Context context, SchedulerProvider schedulerProvider) {
        // A null context fails here, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }

    public ContextBoundService(Context context) {
        this(context, null);
    }
}
