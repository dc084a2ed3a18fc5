/*
 * Holds the two possible inputs for one image; either may be null, and nothing here opens or
 * closes them. ImageVideoModelLoader fills it and ImageStreamFileDecoder reads it.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * The data an image is decoded from: a stream, a file descriptor, or both.
 */
public class ImageStreamSource {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    public ImageStreamSource(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }

    public InputStream getStream() {
        return stream;
    }

    public ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
