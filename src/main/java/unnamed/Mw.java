/*
 * Runs when the Single is subscribed. It gets the repository's context, writes value as UTF-8 into
 * error_report.txt in the app's external files directory, and then emits that file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a report's text into the app's report file on the external storage (where the sharing
 * provider serves files) and emits the file.
 */
public final class Mw implements SingleOnSubscribe<File> {
    public static final String REPORT_FILE_NAME = "error_report.txt";

    public final FileUriRepository repository;
    public final String value;

    public Mw(FileUriRepository repository, String value) {
        this.repository = repository;
        this.value = value;
    }

    @Override
    public final void subscribe(SingleEmitter2<File> emitter) throws IOException {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Context context = FileUriRepository.getContext(this.repository);
        File directory = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // subscription fails with IOException instead of emitting.
        if (directory == null) {
            throw new IOException("The external storage is not available");
        }
        File report = new File(directory, REPORT_FILE_NAME);
        // The same file is overwritten on each run. Try-with-resources closes the stream before
        // onSuccess, so the emitted file is fully written.
        try (OutputStream out = new FileOutputStream(report)) {
            out.write(this.value.getBytes(StandardCharsets.UTF_8));
        }
        emitter.onSuccess(report);
    }
}
