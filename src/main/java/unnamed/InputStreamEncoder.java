/*
 * Copies an InputStream to an OutputStream in 64 KiB chunks. A failed read or write is logged at
 * debug level and returns false instead of throwing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream into the output.
 */
public class InputStreamEncoder implements StreamEncoder<InputStream> {
    @Override
    public boolean encode(InputStream data, OutputStream os) {
        byte[] buffer = new byte[64 * 1024];
        try {
            // read returns -1 only at end of stream, and each pass writes only the bytes just
            // read, so a short last chunk is never padded. Neither stream is closed here.
            for (int read; (read = data.read(buffer)) != -1; ) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            android.util.Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            return false;
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
