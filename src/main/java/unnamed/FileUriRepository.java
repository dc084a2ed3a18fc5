/*
 * Turns a string into a Uri on the io scheduler. resolve creates a Single from Mw, built with this
 * repository and the value, and maps its result through FileUriFunction. Any error is passed to
 * the function from ThrowableFactory.createTrace$default before it reaches the subscriber.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class FileUriRepository implements UriResolver {
    public final Context context;
    public final SchedulerProvider schedulerProvider;

    public FileUriRepository(Context context, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }

    public static final Context getContext(FileUriRepository repository) {
        return repository.context;
    }

    @Override
    public Single<Uri> resolve(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Single use = Single.create(new Mw(this, value))
                .map(new FunctionAdapter(FileUriFunction.INSTANCE));
        Function1 logger = ThrowableFactory.createTrace$default(false, 1, null);
        // Nothing runs until someone subscribes. subscribeOn then moves the work onto the io
        // scheduler whichever thread subscribes. doOnError only observes the error, so it still
        // reaches the subscriber.
        return use.doOnError(new FunctionConsumer(logger))
                .subscribeOn(schedulerProvider.io());
    }
}
