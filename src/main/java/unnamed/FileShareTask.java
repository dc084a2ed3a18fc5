/*
 * Imports vCard data from a list of files as a cancellable task and then returns an empty intent.
 * provide runs the imports one file after another, passing the same cancel flag and callback to
 * each call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileShareTask implements IntentProvider {
    public final Context context;
    public final ArrayList<File> files;
    public final ActionCallback callback;

    public FileShareTask(Context context, ArrayList<File> files, ActionCallback callback) {
        this.context = context;
        this.files = files;
        this.callback = callback;
    }

    @Override
    public Intent provide(AtomicBoolean isCanceled) {
        // Files are handled in list order; the cancel flag is only passed on and is not checked in
        // this loop.
        for (File file : files) {
            VCardHelper.importAll(context, file.getAbsolutePath(), isCanceled, callback);
        }
        // The returned intent carries no action, data or extras.
        return new Intent();
    }
}
