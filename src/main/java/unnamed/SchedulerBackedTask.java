/*
 * Wraps a TaskAction that receives this task in a Completable that logs errors and subscribes on
 * the computation scheduler of the given SchedulerProvider. Nothing runs until the returned
 * Completable is subscribed. getContext gives the stored context to code that holds the task.
 */
package unnamed;

import android.content.Context;

public final class SchedulerBackedTask implements Task {
    public final Context context;
    public final SchedulerProvider schedulers;

    public SchedulerBackedTask(Context context, SchedulerProvider schedulers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.context = context;
        this.schedulers = schedulers;
    }

    @Override
    public Completable execute() {
        // fromAction defers the work until subscription, so calling execute alone does nothing.
        Completable completable = Completable.fromAction(new TaskAction(this));
        Function1 errorLogger = ThrowableFactory.createTrace$default(false, 1, null);
        // The logger is wrapped in FunctionConsumer for doOnError, which only observes the error;
        // the error still reaches the subscriber.
        Object handler = errorLogger;
        // the logging function is wrapped so that it can be used as an error consumer
        Completable result = completable
                .doOnError((Consumer) (handler != null ? new FunctionConsumer(errorLogger) : handler))
                .subscribeOn(this.schedulers.computation());
        Intrinsics.checkNotNullExpressionValue(result, "Completable\n        .fro…scribeOn(schedulers.io())");
        return result;
    }

    /**
     * @return the context of the given task.
     */
    public static final Context getContext(SchedulerBackedTask task) {
        return task.context;
    }
}
