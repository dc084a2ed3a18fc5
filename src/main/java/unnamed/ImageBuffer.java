/*
 * Collects image URIs and bitmaps in two independent append-only lists whose counts need not
 * match. The getters return the live lists themselves, so any change made through them shows up
 * here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ImageBuffer {
    public int getBitmapCount() {
        return bitmaps.size();
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public List<Uri> getUris() {
        return uris;
    }

    public int getUriCount() {
        return uris.size();
    }

    public final List<Uri> uris = new ArrayList<>();
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public void addUri(Uri uri) {
        uris.add(uri);
    }

    public void addBitmap(Bitmap bmp) {
        bitmaps.add(bmp);
    }
}
