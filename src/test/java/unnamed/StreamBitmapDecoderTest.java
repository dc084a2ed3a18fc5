package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Image loading: a stream decoded at the requested size, fitted to a target, recycled into the pool. */
@RunWith(RobolectricTestRunner.class)
public class StreamBitmapDecoderTest {
    final List<Bitmap> offered = new ArrayList<>();
    final BitmapPool pool = new BitmapPool() {
        public boolean offerBitmap(Bitmap bitmap) {
            return offered.add(bitmap);
        }

        public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
            return null;
        }

        public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
            return null;
        }

        public void clearPool() {
        }

        public void trimMemory(int level) {
        }
    };

    @Test
    public void decodesSampledDownAndRecyclesIntoThePool() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(pool, DecodeFormat.DEFAULT);

        Resource<Bitmap> resource = decoder.decode(new ByteArrayInputStream(png.toByteArray()), 100, 100);

        // At least 100 on each side: half size, 200 x 100.
        assertEquals(200, resource.get().getWidth());
        assertEquals(100, resource.get().getHeight());
        // Fit center into 50 x 50 keeps the 2:1 shape.
        Resource<Bitmap> fitted = new FitCenterTransformation(pool).transform(resource, 50, 50);
        assertEquals(50, fitted.get().getWidth());
        assertEquals(25, fitted.get().getHeight());
        resource.recycle();
        assertSame(resource.get(), offered.get(0));
    }
}
