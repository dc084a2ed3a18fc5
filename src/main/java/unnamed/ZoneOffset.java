/*
 * A subclass that keeps the offset twice: as the zone in ZoneId, and typed here so getTotalSeconds
 * can read it directly.
 */
package unnamed;

/**
 * A fixed offset from UTC, such as {@code +02:00}: a zone whose rules never change.
 */
public final class ZoneOffset extends ZoneId {
    public static final long serialVersionUID = 2357656521762053153L;

    /**
     * The zero offset, shared.
     */
    public static final ZoneOffset UTC = new ZoneOffset(java.time.ZoneOffset.UTC);

    public final java.time.ZoneOffset offset;

    public ZoneOffset(java.time.ZoneOffset offset) {
        super(offset);
        this.offset = offset;
    }

    public static ZoneOffset ofTotalSeconds(int totalSeconds) {
        // 7200 gives +02:00; java.time rejects values beyond 18 hours either way.
        return new ZoneOffset(java.time.ZoneOffset.ofTotalSeconds(totalSeconds));
    }

    public int getTotalSeconds() {
        return offset.getTotalSeconds();
    }
}
