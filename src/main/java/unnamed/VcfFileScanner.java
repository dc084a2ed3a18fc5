/*
 * Walks external storage depth-first, collects every file whose name ends in .vcf, logs each path
 * and returns the list in an Intent extra. The cancellation flag given to provide is kept in a
 * field so that the recursive scan can stop early. A partial list is still returned after
 * cancellation.
 */
package unnamed;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VcfFileScanner implements IntentProvider {

    /**
     * Set by provide before scanning starts, so calling scanDirectory before provide throws
     * NullPointerException on this field.
     */
    public AtomicBoolean cancelled;

    @Override
    public Intent provide(AtomicBoolean cancelled) {
        this.cancelled = cancelled;
        File dir = Environment.getExternalStorageDirectory();

        ArrayList<File> vcf = new ArrayList<>();
        scanDirectory(dir, vcf);
        for (File file : vcf) {
            Logger3.debug("ScanTask", file.getAbsolutePath());
        }
        Intent intent = new Intent();
        // ArrayList is Serializable, so the whole list goes into the Intent as one serializable
        // extra.
        intent.putExtra("com.mitavik.mobile.bcr.FILES", vcf);
        return intent;
    }

    public final void scanDirectory(File dir, List<File> vcf) {

        // The flag is checked once per directory. After cancellation, the current loop still
        // finishes its files, but every deeper call returns at once.
        if (cancelled.get()) {
            return;
        }

        File[] children = dir.listFiles();
        // listFiles returns null for paths it cannot list, and those are skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The suffix match is case-sensitive, so a name ending in .VCF is not collected.
            if (child.isFile() && child.getName().endsWith(".vcf")) {
                vcf.add(child);
            }
            if (child.isDirectory()) {
                scanDirectory(child, vcf);
            }
        }
    }
}
