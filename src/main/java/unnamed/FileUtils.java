/*
 * Static file and storage helpers: copying, reading whole streams, recursive deletion, unique
 * directory creation, age-based cleanup and file-name sanitising. When creating a file fails, the
 * error goes through wrapStorageException, which checks whether external storage is mounted and
 * how much space is left before choosing the exception to throw.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class FileUtils {
    /**
     * Compared against the upper-cased name after illegal characters have been stripped, so "con"
     * or "Com1" is rejected.
     */
    public static final String[] RESERVED_WINDOWS_NAMES = new String[]{"CON",
            "NUL", "PRN", "AUX", "COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9",
            "LPT1", "LPT2", "LPT3", "LPT4", "LPT5", "LPT6", "LPT7", "LPT8", "LPT9"};

    /**
     * Calculate number of free bytes on external storage.
     */
    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // The cast to long comes before the multiply, which avoids int overflow. For example,
        // 3,000,000 blocks of 4096 bytes is 12,288,000,000, far above the int limit.
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void ensureFileExists(File file) throws IOException {
        // An existing path returns at once, even when it is a directory, because the isFile check
        // runs only after a new file has been created.
        if (!file.exists()) {
            try {
                // Touch
                if (!file.createNewFile()) {
                    throw new IOException("File not created");
                }
                if (!file.isFile()) {
                    throw new IOException("Not a file");
                }
            } catch (IOException e) {
                throw wrapStorageException(e);
            }
        }
    }

    /**
     * Only the output file is closed here; the input stream stays open and the caller remains
     * responsible for it.
     */
    public static void copyStreamToFile(InputStream inStream, File outFile) throws IOException {
        FileOutputStream output = new FileOutputStream(outFile);
        try {
            byte[] buffer = new byte[4 * 1024];
            int read;

            // read returns -1 only at end of stream, so a zero-length read keeps the loop going.
            while ((read = inStream.read(buffer)) >= 0) {
                output.write(buffer, 0, read);
            }
        } finally {
            output.close();
        }
    }

    public static void deleteRecursively(File path) throws IOException {
        if (path.exists()) {
            // Children are deleted first, because a directory can be deleted only once it is
            // empty.
            if (path.isDirectory()) {
                for (File file : path.listFiles()) {
                    deleteRecursively(file);
                }
            }
            if (!path.delete()) {
                throw new IOException("failed to delete path: " + path.getAbsolutePath());
            }
        }
    }

    public static byte[] readFileBytes(File f) throws IOException {
        // readStreamFully closes the FileInputStream itself in its finally block.
        return readStreamFully(new FileInputStream(f));
    }

    public static byte[] readStreamBytes(InputStream stream) throws IOException {
        if (stream instanceof ByteArrayInputStream) {
            // For a ByteArrayInputStream, available() equals the exact number of remaining bytes,
            // so a single array of that size holds all of them.
            int avail = stream.available();
            byte[] buffer = new byte[avail];
            stream.read(buffer, 0, avail);
            return buffer;
        }
        ByteArrayOutputStream ou = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int readBytes;
        while ((readBytes = stream.read(buffer, 0, buffer.length)) != -1) {
            ou.write(buffer, 0, readBytes);
        }
        return ou.toByteArray();
    }

    /**
     * Always closes the stream it is given, and returns null if an EOFException interrupts the
     * read.
     */
    public static byte[] readStreamFully(InputStream stream) throws IOException {
        BufferedInputStream is = new BufferedInputStream(stream);
        ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream();
        int read;
        try {
            byte[] buffer = new byte[4096];

            while ((read = is.read(buffer, 0, buffer.length)) > 0) {
                stringBuffer.write(buffer, 0, read);
            }

            stringBuffer.flush();
            return stringBuffer.toByteArray();
        } catch (EOFException e) {
            Logger3.warn("FileUtils", "", e);
            return null;
        } finally {
            CursorCloser.closeQuietly(stream);
        }

    }

    /**
     * Copies file content from <code>sourceFile</code> to <code>targetFile</code>.
     */
    public static void copyFile(String sourceFile, String targetFile) throws IOException {
        FileInputStream input = new FileInputStream(new File(sourceFile));
        try {
            copyStreamToFile(input, new File(targetFile));
        } finally {
            input.close();
        }
    }

    public static String sanitizeFileName(String str) {
        if(str == null) {
            return null;
        }
        // Strips the characters : * ? " < > | / and \. For example, "a:b?.txt" becomes "ab.txt",
        // and "???" becomes "", which is then rejected below.
        str = str.replaceAll(":|\\*|\\?|\"|<|>|\\||\\/|\\\\", "");

        if (Arrays.asList(RESERVED_WINDOWS_NAMES).contains(str.toUpperCase(Locale.getDefault()))) {
            return null;
        }
        if (str.equals("")) {
            return null;
        }
        return str;
    }

    public static void writeBytesToFile(byte[] bytes, File outFile) throws IOException {
        copyStreamToFile(new ByteArrayInputStream(bytes), outFile);
    }

    public static File createUniqueDirectory(File parent, String prefix) throws IOException {
        File directory;
        do {
            // The suffix can be negative; for prefix "tmp" the name might be "tmp-12345". The loop
            // retries until it finds a name that does not yet exist.
            int suffix = new Random().nextInt();
            directory = new File(parent, prefix+suffix);
        } while (directory.exists());
        // mkdir fails if the parent directory is missing, and that failure is reported as an
        // IOException.
        if (directory.mkdir()) {
            return directory;
        } else {
            throw new IOException("failed to create directory: " + directory.getAbsolutePath());
        }
    }

    /**
     * dt is an age in milliseconds measured from each entry's lastModified time. Only the direct
     * children of path are tested, and each expired child is deleted together with its contents.
     */
    public static void deleteFilesOlderThan(File path, long dt) throws IOException {
        for (File file: path.listFiles()) {
            if (System.currentTimeMillis() - file.lastModified() > dt) {
                FileUtils.deleteRecursively(file);
            }
        }
    }

    public static IOException wrapStorageException(IOException ioException) {
        // Unmounted storage is checked before free space, so a missing card is never reported as
        // full. If neither check applies, the original exception is returned unchanged.
        if(!isExternalStorageMounted()) {
            return new NoSdCardException();
        }
        if(getAvailableStorageBytes() == 0) {
            return new StorageFullException("SD card is full");
        }
        return ioException;
    }
}
