/*
 * Keeps bitmaps in memory by string ID, within a byte budget of a quarter of the VM's maximum
 * heap, and size tracks the summed byte counts of the stored bitmaps. The map is access-ordered,
 * so trimToSize evicts least recently used entries first until an incoming bitmap fits. get, put
 * and clearMemory are synchronized, but trimToSize and setMaxSize are not synchronized themselves.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {

    public final Map<String, Bitmap> map;
    public long maxSize;
    public long size;

    public MemoryCache() {
        // access-ordered, so iteration starts at the least recently used entry
        this.map = new LinkedHashMap(10, 1.5f, true);
        this.size = 0;
        // Dividing by 100 and multiplying by 25 gives 25 percent of the heap; for example, a 256
        // MB heap yields a budget of about 64 MB.
        setMaxSize(Runtime.getRuntime().maxMemory() / 100 * 25);
    }

    public synchronized Bitmap get(String id) {
        // containsKey does not count as an access, but map.get does, so a hit moves the entry to
        // the most recently used end.
        if (!this.map.containsKey(id)) {
            return null;
        }
        return this.map.get(id);
    }

    public synchronized void put(String id, Bitmap bitmap) {
        try {
            // When an ID is replaced, the old bitmap's bytes are subtracted first so that size
            // does not count it twice.
            if (this.map.get(id) != null) {
                this.size -= sizeOf(this.map.get(id));
                this.map.remove(id);
            }
            long bitmapSize = sizeOf(bitmap);
            // If trimToSize cannot make room it throws. The catch below logs the error and the new
            // bitmap is not stored, while any old entry for this ID has already been removed.
            if (this.size + bitmapSize > this.maxSize) {
                trimToSize(bitmapSize);
            }
            this.map.put(id, bitmap);
            this.size += sizeOf(bitmap);
        } catch (Exception e) {
            Logger3.error("MemoryCache", "cache put failed", e);
        }
    }

    public synchronized void clearMemory() {
        this.map.clear();
        this.size = 0;
    }

    /** Empties the cache when the system runs low on memory. */
    public void trimMemory(int level) {
        // Lower levels, such as TRIM_MEMORY_RUNNING_LOW, leave the cache untouched.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        }
    }

    public final long sizeOf(Bitmap bitmap) {
        if (bitmap == null) {
            return 0L;
        }
        // Multiplies row bytes by height; for example, a 100x50 ARGB_8888 bitmap has 400 row
        // bytes, giving 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public final void trimToSize(long newObjectSize) {
        Logger3.info("MemoryCache", "cache size=" + this.size + " length=" + this.map.size());
        // Removes entries starting from the least recently used end and stops as soon as size plus
        // the incoming bitmap fits within maxSize.
        Iterator<Map.Entry<String, Bitmap>> iter = this.map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Bitmap> entry = iter.next();
            this.size -= sizeOf(entry.getValue());
            iter.remove();
            if (this.size + newObjectSize <= this.maxSize) {
                break;
            }
        }
        // This is still true only when the map has been emptied and the incoming bitmap alone
        // exceeds the budget.
        if (this.size + newObjectSize > this.maxSize) {
            throw new IllegalArgumentException("newObjectSize is more than cache limit");
        }
        Logger3.info("MemoryCache", "Clean cache. New size " + this.map.size());
    }

    public final void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        Logger3.info("MemoryCache", "MemoryCache will use up to " + (((double) maxSize) / 1024.0d) / 1024.0d + "MB");
    }
}
