/*
 * Writes a small file under external storage and asks SharingFileProvider for its share URI. It
 * checks that the URI is a content URI under the provider's authority, then reads the bytes back
 * through the application's content resolver, so both the file-to-URI mapping and the provider's
 * read path are covered.
 */
package com.mitavik.mobile.bcr.share;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.AppComponent;

/**
 * For the CSV export (and the system camera's output file): a file on external storage is handed to other apps
 * as a content: URI of the app's sharing provider, which reads the file back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppComponent.class)
public class SharingFileProviderTest {
    @Test
    public void externalFileIsSharedThroughTheProvider() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "BCR/cards.csv");
        // The BCR directory may not exist yet in the test's storage, and without mkdirs the
        // FileOutputStream would throw FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("Ann;Lee".getBytes(StandardCharsets.UTF_8));
        }

        Uri uri = SharingFileProvider.getShareUri(file);
        assertEquals("content", uri.getScheme());
        assertEquals("com.mitavik.mobile.bcr.lite.sharing_file_provider", uri.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            byte[] bytes = new byte[16];
            // The 16-byte buffer is larger than the 7 bytes written, so one read is expected to
            // return the whole content, and the String is built from exactly the count read
            // returns.
            assertEquals("Ann;Lee", new String(bytes, 0, in.read(bytes), StandardCharsets.UTF_8));
        }
    }
}
