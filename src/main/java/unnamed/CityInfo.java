package unnamed;

/**
 * A place that cards are grouped by (a row of geo_groups).
 */
public class CityInfo {
    public String id;
    public String name;
    public String countryCode;
    public String stateCode;
    public String city;
    public double latitude;
    public double longitude;

    /**
     * Places are the same when their names are; the name is unique in geo_groups.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CityInfo && String.valueOf(name).equals(String.valueOf(((CityInfo) obj).name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }
}
