/*
 * Pulls one frame from the video behind the descriptor with MediaMetadataRetriever and returns it
 * as a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

/**
 * Decodes a frame of the video a file descriptor opens, for files that are no still image.
 */
public class VideoBitmapDecoder {
    public Bitmap decode(ParcelFileDescriptor resource, BitmapPool bitmapPool, int outWidth, int outHeight,
            DecodeFormat decodeFormat) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(resource.getFileDescriptor());
            // With no time given, the retriever picks the frame itself.
            return retriever.getFrameAtTime();
        } finally {
            // release runs even when reading fails, and its own failure is ignored so it cannot
            // replace the result or the first exception.
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
