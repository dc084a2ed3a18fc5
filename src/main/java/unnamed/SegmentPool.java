/*
 * Process-wide free list that reuses segments instead of allocating new ones. It holds at most
 * 65536 bytes, which is eight segments counted at 8192 bytes each, and is guarded by the class
 * lock.
 */
package unnamed;

public final class SegmentPool {
    // Singly-linked list of segments.
    public static Segment pool;
    public static long poolBytes;

    public static Segment obtain() {
        synchronized (SegmentPool.class) {
            if (SegmentPool.pool != null) {
                final Segment result = SegmentPool.pool;
                SegmentPool.pool = result.next;
                result.next = null;
                SegmentPool.poolBytes -= 8192L;
                return result;
            }
        }
        return new Segment(); // Pool is empty.
    }

    public static void recycle(final Segment segment) {
        // Only detached segments are accepted, and shared segments are never pooled.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            // For example, at 57344 bytes one more segment fits and brings the pool to 65536, but
            // at 65536 the next one is dropped.
            if (SegmentPool.poolBytes + 8192L > 65536L) {
                return; // Pool is full.
            }
            SegmentPool.poolBytes += 8192L;
            segment.next = SegmentPool.pool;
            segment.limit = 0;
            segment.pos = 0;
            SegmentPool.pool = segment;
        }
    }
}
