/*
 * Reads a bundle entry as a CharSequence and returns its String form. The result is null when the
 * key is absent or holds null.
 */
package unnamed;

import android.os.Bundle;

public class BundleStrings {
    public static String getString(Bundle bundle, String key) {
        CharSequence charSequence = bundle.getCharSequence(key);
        return charSequence == null ? null : charSequence.toString();
    }
}
