/*
 * Stores string values encrypted in a properties file. putString encrypts the UTF-8 bytes,
 * Base64-encodes them and rewrites the whole file; getString re-reads the file and reverses those
 * steps. Both lock on the instance, and load reads the file afresh on every call, so nothing is
 * cached between calls.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The file copy of PreferencesStore2: encrypted values in a properties file, which outlives the
 * app's own preferences.
 */
public final class FileStore {
    public final File file;
    public final ByteCipher cipher;

    public FileStore(File file, ByteCipher cipher) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        Intrinsics.checkParameterIsNotNull(cipher, "cipher");
        this.file = file;
        this.cipher = cipher;
    }

    public final synchronized String getString(String key, String defaultValue) {
        String stored = load().getProperty(key);
        if (stored == null) {
            return defaultValue;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed text. Both that and a
            // failed decryption fall back to the default value rather than failing the caller.
            return new String(this.cipher.decrypt(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (AppException | IllegalArgumentException e) {
            Logger3.error("FileStore", "Can not read " + key, e);
            return defaultValue;
        }
    }

    /**
     * A file that can't be written leaves the preferences copy alone in place.
     */
    public final synchronized void putString(String key, String value) {
        Properties properties = load();
        byte[] encrypted = this.cipher.encrypt(value.getBytes(StandardCharsets.UTF_8));
        properties.setProperty(key, Base64.encodeToString(encrypted, Base64.NO_WRAP));
        File directory = this.file.getParentFile();
        try {
            // mkdirs returns true only when it creates the folder, so the no-media marker is added
            // once, together with a new folder.
            if (directory != null && directory.mkdirs()) {
                new File(directory, PreferencesStore2.getNoMediaFileName()).createNewFile();
            }
            try (OutputStream out = new FileOutputStream(this.file)) {
                properties.store(out, null);
            }
        } catch (IOException e) {
            Logger3.error("FileStore", "Can not write " + this.file, e);
        }
    }

    public final Properties load() {
        Properties properties = new Properties();
        // A missing or unreadable file yields empty properties, so every key then reads as its
        // default.
        if (this.file.exists()) {
            try (InputStream in = new FileInputStream(this.file)) {
                properties.load(in);
            } catch (IOException e) {
                Logger3.error("FileStore", "Can not read " + this.file, e);
            }
        }
        return properties;
    }
}
