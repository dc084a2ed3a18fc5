/*
 * Exercises the image loading classes on Robolectric's bitmaps. A decoder and a fit-center
 * transformation share a pool that only records what is offered back to it. A ResourceRegistry is
 * wired with two file-descriptor loader factories. ImageLoader loads into an ImageView, polling
 * until the result arrives. The last test checks that a RequestManager is tied to its activity and
 * follows its stop and start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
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
    /**
     * Every bitmap given back to the pool, in the order it was offered.
     */
    final List<Bitmap> offered = new ArrayList<>();
    /**
     * The pool never hands out a bitmap, because both getters return null. clearPool and
     * trimMemory do nothing.
     */
    final BitmapPool pool = new BitmapPool() {
        public boolean offerBitmap(Bitmap bitmap) {
            // Returns the result of add, which for an ArrayList is always true, so every offer
            // counts as accepted.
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
        // A 400 x 200 source, so each sample step halves both sides together and keeps the 2:1
        // shape.
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(pool, DecodeFormat.DEFAULT);

        Resource<Bitmap> resource = decoder.decode(new ByteArrayInputStream(png.toByteArray()), 100, 100);

        // At least 100 on each side: half size, 200 x 100.
        assertEquals(200, resource.get().getWidth());
        assertEquals(100, resource.get().getHeight());
        // Fit center into 50 x 50 keeps the 2:1 shape.
        Resource<Bitmap> fitted = new FitCenterTransformation(pool).transform(resource, 50, 50);
        // Fitting 200 x 100 into 50 x 50 scales by 50/200 = 1/4, which gives 50 x 25.
        assertEquals(50, fitted.get().getWidth());
        assertEquals(25, fitted.get().getHeight());
        // Recycling hands the decoded bitmap to the pool, and it is the first bitmap offered, so
        // the fit step offered none before it.
        resource.recycle();
        assertSame(resource.get(), offered.get(0));
    }

    @Test
    public void registryLoadsAFilePathThroughTheUriLoaders() throws Exception {
        // Five arbitrary bytes: only a file descriptor is fetched, so the content is never
        // decoded.
        java.io.File file = java.io.File.createTempFile("card", ".png");
        java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        ResourceRegistry registry = new ResourceRegistry(org.robolectric.RuntimeEnvironment.getApplication());
        // The Uri factory is registered before the String one, and the String-to-descriptor loader
        // is then asked for a plain file path.
        registry.registerDecoder(android.net.Uri.class, ParcelFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory());
        registry.registerDecoder(String.class, ParcelFileDescriptor.class, new UriFileDescriptorLoader.UriStringFactory());

        // getTranscoder returns the ModelLoader registered for String models and
        // ParcelFileDescriptor data.
        ModelLoader<String, ParcelFileDescriptor> loader = registry.getTranscoder(String.class, ParcelFileDescriptor.class);
        DataFetcher<ParcelFileDescriptor> fetcher = loader.getResourceFetcher(file.getPath(), 100, 100);
        ParcelFileDescriptor descriptor = fetcher.loadData(Priority.NORMAL);

        // The stat size equals the 5 bytes written, so the descriptor points at the temp file
        // itself.
        assertEquals(5, descriptor.getStatSize());
        // No URL loader is registered, so a web address gets no fetcher.
        assertNull(loader.getResourceFetcher("http://127.0.0.1/card.png", 100, 100));
    }

    @Test
    public void loadsIntoAnImageViewAsTheGalleryDoes() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.widget.ImageView imageView = new android.widget.ImageView(context);
        // Laying out the view gives the load a 100 x 100 target size.
        imageView.layout(0, 0, 100, 100);

        ImageLoader.with(context).load(png.toByteArray()).asBitmap().fitCenter().into(imageView);
        // Polls up to 100 times, 20 ms apart (about 2 s). The sleep lets background work move on,
        // and idling the main looper runs what it posted, until a BitmapDrawable is set.
        for (int i = 0; i < 100 && !(imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        // Sampled down to 200 x 100, then fitted into the 100 x 100 view.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) imageView.getDrawable()).getBitmap();
        // The 200 x 100 sample fitted into 100 x 100 scales by 1/2, which gives 100 x 50.
        assertEquals(100, shown.getWidth());
        assertEquals(50, shown.getHeight());

        // A recycled row loads Uri.EMPTY: nothing can be fetched, so the old thumbnail goes.
        ImageLoader.with(context).load(android.net.Uri.EMPTY).into(imageView);
        assertNull(imageView.getDrawable());
    }

    @Test
    public void aScreensLoadsPauseWhileItIsStopped() {
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> screen =
                org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        RequestManager manager = ImageLoader.with(screen.get());
        // Pending fragment transactions run at once, so any fragment added by with is in place
        // before the lifecycle changes.
        screen.get().getSupportFragmentManager().executePendingTransactions();

        assertSame(manager, ImageLoader.with(screen.get()));
        // The application context gets its own manager, separate from the activity's.
        assertNotSame(manager, ImageLoader.with(org.robolectric.RuntimeEnvironment.getApplication()));
        // Pause and then stop pauses the manager's request tracker, and start resumes it.
        screen.pause().stop();
        assertTrue(manager.requestTracker.paused);
        screen.start();
        assertFalse(manager.requestTracker.paused);
    }
}
