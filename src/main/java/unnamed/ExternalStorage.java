/*
 * Models the outcome of looking up an external directory as a closed set of results: Found with
 * the directory, Missing when there is none, or Failed with the error.
 */
package unnamed;

import java.io.File;

/**
 * The lookup of the app's external directory, where the Android 10 support migration moves the
 * card database.
 */
public final class ExternalStorage {

    /**
     * Callers tell the cases apart by their type. Found and Failed reject a null argument at
     * construction.
     */
    public abstract static class Result {

        public static final class Found extends Result {
            public final File file;

            public Found(File file) {
                Intrinsics.checkNotNullParameter(file, "file");
                this.file = file;
            }

            public final File getFile() {
                return file;
            }
        }

        /** Storage is mounted but holds no external app directory. */
        public static final class Missing extends Result {
            /**
             * A single shared instance, because this case carries no data.
             */
            public static final Missing INSTANCE = new Missing();
        }

        public static final class Failed extends Result {
            public final Throwable error;

            public Failed(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public final Throwable getError() {
                return error;
            }
        }
    }
}
