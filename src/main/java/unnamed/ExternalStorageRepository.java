/*
 * Exposes external-storage file operations as RxJava streams. Each public operation first
 * subscribes to the storage preparation completable, then chains a Maybe that finds or prepares a
 * file. Shared callback objects log success, empty completion and errors, and the whole chain runs
 * on the io scheduler from the injected provider. Nothing happens until a caller subscribes, and
 * every call builds a new chain.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ExternalStorageRepository implements StorageRepository {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final SchedulerProvider schedulers;

    public ExternalStorageRepository(Context context, SchedulerProvider schedulers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.context = context;
        this.schedulers = schedulers;
    }

    public static final Context getContext(ExternalStorageRepository repository) {
        return repository.context;
    }

    /**
     * Creates a new Completable on each call; its work runs at every subscription, so each chained
     * operation repeats the preparation step.
     */
    public final Completable prepareStorageCompletable() {
        Completable create = Completable.create(ExternalStorageChecker.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(create, "Completable.create { emi…        }\n        }\n    }");
        return create;
    }

    public final Maybe<File> prepareFileMaybe() {
        // The on-subscribe object keeps a reference to this repository, so it can reach the
        // repository's members when it runs.
        Maybe<File> create = Maybe.create(new ExternalStorageSource<>(this));
        Intrinsics.checkNotNullExpressionValue(create, "Maybe.create<File> { emi…        }\n        }\n    }");
        return create;
    }

    public final Maybe<File> findFileMaybe(File path) {
        Maybe<File> create = Maybe.create(new FindFileOnSubscribe<>(path));
        Intrinsics.checkNotNullExpressionValue(create, "Maybe.create { emitter -…omplete()\n        }\n    }");
        return create;
    }

    public final Maybe<File> getSourceFileMaybe() {
        Maybe<File> create = Maybe.create(SourceFileOnSubscribe.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(create, "Maybe.create<File> { emi…        }\n        }\n    }");
        return create;
    }

    @Override
    public Maybe<File> prepareFile() {
        // Order matters: the file Maybe is subscribed only after preparation completes, so a
        // preparation error skips it and goes to doOnError. An empty result runs the complete hook
        // instead of the success hook, and callers get an empty Maybe rather than an error.
        Maybe<File> subscribeOn = prepareStorageCompletable().doOnComplete(StorageMountedLogger.INSTANCE).andThen(prepareFileMaybe()).doOnSuccess(CopyDatabaseConsumer.INSTANCE).doOnComplete(CopyDatabaseFailure.INSTANCE).doOnError(new FunctionConsumer(ThrowableFactory.createTrace$default(false, 1, null))).subscribeOn(this.schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "ensureExternalStorageMou…scribeOn(schedulers.io())");
        return subscribeOn;
    }

    /**
     * Static form of copyFile that takes the repository as an argument and forwards to the
     * instance method.
     */
    public static final Completable copyFile(ExternalStorageRepository repository, File src, File dst) {
        return repository.copyFile(src, dst);
    }

    @Override
    public Maybe<File> prepareSourceFile() {
        // Same chain as prepareFile, but with the source-file Maybe and its own success and
        // complete hooks.
        Maybe<File> subscribeOn = prepareStorageCompletable().doOnComplete(StorageMountedLogger.INSTANCE).andThen(getSourceFileMaybe()).doOnSuccess(SourceFileSuccessConsumer.INSTANCE).doOnComplete(SourceFileCompleteAction.INSTANCE).doOnError(new FunctionConsumer(ThrowableFactory.createTrace$default(false, 1, null))).subscribeOn(this.schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "ensureExternalStorageMou…scribeOn(schedulers.io())");
        return subscribeOn;
    }

    public final Completable copyFile(File src, File dst) {
        Completable create = Completable.create(new RenameFileCompletable(src, dst));
        Intrinsics.checkNotNullExpressionValue(create, "Completable.create { emi…        }\n        }\n    }");
        return create;
    }

    @Override
    public Completable copy(File src, File dst) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(dst, "dst");
        // If the source lookup is empty, the missing-file hook runs with src and
        // flatMapCompletable completes without copying, so the returned Completable still
        // completes normally. When a file is found, the mapping function receives this repository,
        // dst and src to build the copy Completable.
        Completable subscribeOn = prepareStorageCompletable().doOnComplete(StorageMountedLogger.INSTANCE).andThen(findFileMaybe(src)).doOnSuccess(CopySourceSuccessConsumer.INSTANCE).doOnComplete(new MissingFileLogger(src)).flatMapCompletable(new CopyToDestinationFunction<>(this, dst, src)).doOnError(new FunctionConsumer(ThrowableFactory.createTrace$default(false, 1, null))).subscribeOn(this.schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "ensureExternalStorageMou…scribeOn(schedulers.io())");
        return subscribeOn;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
