/*
 * All three methods return ZoneId.systemDefault(), asked again on every call, so no zone is cached
 * here.
 */
package unnamed;

/**
 * The zone that the session's dates are read and written in: the device's zone.
 */
public final class Session {
    private Session() {
    }

    public static ZoneId systemDefault() {
        return ZoneId.systemDefault();
    }

    public static ZoneId getZone() {
        return ZoneId.systemDefault();
    }

    public static ZoneId getTimeZone() {
        return ZoneId.systemDefault();
    }
}
