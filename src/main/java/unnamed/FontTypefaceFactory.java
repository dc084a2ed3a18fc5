/*
 * Turns a set of font entries into a Typeface by opening the chosen entry's content URI as a file
 * descriptor. When that descriptor resolves to a readable regular file, the typeface is loaded
 * straight from the file; otherwise the bytes are streamed through the base class's
 * createFromInputStream. An IOException while opening or reading yields null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FontTypefaceFactory extends BaseTypefaceFactory {

    public final File getFileFromDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        try {
            // Reading the /proc/self/fd link gives the path that the open descriptor points to;
            // S_ISREG then rejects pipes, sockets and other non-regular files, and an
            // ErrnoException from either call also leads to null.
            final String path = Os.readlink("/proc/self/fd/" + parcelFileDescriptor.getFd());
            if (OsConstants.S_ISREG(Os.stat(path).st_mode)) {
                return new File(path);
            }
        } catch (ErrnoException ignore) {
        }
        return null;
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontContract.FontEntry[] fonts, int i) {
        if (fonts.length < 1) {
            return null;
        }
        final FontContract.FontEntry font = super.findBestEntry(fonts, i);
        final ContentResolver resolver = context.getContentResolver();
        // Try-with-resources closes the descriptor after either loading path finishes.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.getUri(), "r", cancellationSignal)) {
            if (pfd == null) {
                return null;
            }
            Typeface typeface;
            File fontFile = getFileFromDescriptor(pfd);
            if (fontFile != null && fontFile.canRead()) {
                typeface = Typeface.createFromFile(fontFile);
            } else {
                try (FileInputStream inputStream = new FileInputStream(pfd.getFileDescriptor())) {
                    typeface = super.createFromInputStream(context, inputStream);
                }
            }
            return typeface;
        } catch (IOException e) {
            return null;
        }
    }
}
