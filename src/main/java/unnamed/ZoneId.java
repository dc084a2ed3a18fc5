/*
 * Wraps a java.time zone. Equality, hashing and text all come from the wrapped zone, so two
 * wrappers of one zone are equal.
 */
package unnamed;

import java.io.Serializable;

/**
 * A time-zone id, such as {@code Europe/Paris}, with the rules that {@code java.time} holds for it.
 */
public class ZoneId implements Serializable {
    public static final long serialVersionUID = 8352817235686L;

    public final java.time.ZoneId zone;

    public ZoneId(java.time.ZoneId zone) {
        this.zone = zone;
    }

    /**
     * The device's zone, read at each call.
     */
    public static ZoneId systemDefault() {
        // A new wrapper on every call, yet equal to earlier ones while the default zone has not
        // changed.
        return new ZoneId(java.time.ZoneId.systemDefault());
    }

    public java.time.ZoneId toJavaZone() {
        return zone;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof lets a ZoneOffset be equal to a ZoneId that wraps the same offset, from
        // either side.
        return obj instanceof ZoneId && zone.equals(((ZoneId) obj).zone);
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    @Override
    public String toString() {
        return zone.toString();
    }
}
