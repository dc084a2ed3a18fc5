/*
 * An immutable pair of latitude and longitude doubles, set once in the constructor and readable
 * both through the getters and through the public final fields.
 */
package unnamed;

/**
 * Where a card was captured.
 */
public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
