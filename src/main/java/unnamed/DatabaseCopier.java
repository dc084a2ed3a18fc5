/*
 * Wraps two steps of the storage repository. getSource turns the lookup of the external app
 * directory into one Result item that does not end with an error. copyDatabaseFilesHelper copies
 * one file into that directory.
 */
package unnamed;

import java.io.File;

/**
 * The work of the Android 10 support migration: finds the external app directory and moves the
 * card database there from the folder that earlier versions kept on shared storage.
 */
public final class DatabaseCopier {
    public final StorageRepository storageRepository;

    public DatabaseCopier(StorageRepository storageRepository) {
        Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
        this.storageRepository = storageRepository;
    }

    /**
     * One lookup of the external app directory: Found, Missing when there is none, or Failed.
     */
    public final Observable<ExternalStorage.Result> getSource() {
        // prepareFile gives at most one file. A file maps to Found, no file maps to Missing
        // through defaultIfEmpty, and any error becomes a Failed item instead of an error signal.
        Observable<ExternalStorage.Result> source = this.storageRepository.prepareFile()
                .map(new ThrowingFunction<File, ExternalStorage.Result>() {
                    @Override
                    public ExternalStorage.Result apply(File file) {
                        return new ExternalStorage.Result.Found(file);
                    }
                })
                .defaultIfEmpty(ExternalStorage.Result.Missing.INSTANCE)
                .toObservable()
                .onErrorReturn(new ThrowingFunction<Throwable, ExternalStorage.Result>() {
                    @Override
                    public ExternalStorage.Result apply(Throwable error) {
                        return new ExternalStorage.Result.Failed(error);
                    }
                });
        return source;
    }

    public static final Completable copyDatabaseFilesHelper(DatabaseCopier owner, File file, File externalAppDirectory) {
        Intrinsics.checkNotNullParameter(externalAppDirectory, "externalAppDirectory");
        // The copy keeps the file's name; e.g. a source named BcrDatabase.sqlite is copied to
        // BcrDatabase.sqlite inside externalAppDirectory.
        return owner.storageRepository.copy(file, new File(externalAppDirectory, file.getName()));
    }
}
