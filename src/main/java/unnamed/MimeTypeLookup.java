/*
 * Chooses the source by scheme: a content uri asks the resolver, and any other uri goes through
 * the extension map.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * The MIME type of a content uri as its provider gives it, or of a file uri by its extension.
 */
public final class MimeTypeLookup {

    public static String getMimeType(ContentResolver resolver, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            return resolver.getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // A missing extension returns null. Lower-casing in the root locale lets photo.JPG match
        // jpg whatever the device language is.
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
    }
}
