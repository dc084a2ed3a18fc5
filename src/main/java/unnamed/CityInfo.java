/*
 * A mutable bean for one place, with a plain getter and setter for each column. Equality in sets
 * and maps rests on the name alone, so coordinates and codes play no part in it.
 */
package unnamed;

/**
 * A place that cards are grouped by (a row of geo_groups).
 */
public class CityInfo {
    /**
     * Callers see this as the index, through getIndex and setIndex.
     */
    public String id;
    public String name;
    public String countryCode;
    public String stateCode;
    public String city;
    /**
     * Latitude and longitude read 0.0 until they are set.
     */
    public double latitude;
    public double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The row id, which the vCard export writes as INDEX.
     */
    public String getIndex() {
        return id;
    }

    public void setIndex(String index) {
        this.id = index;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Places are the same when their names are; the name is unique in geo_groups.
     */
    @Override
    public boolean equals(Object obj) {
        // String.valueOf turns a null name into "null", so two places without a name are equal.
        // Renaming a place held in a hash set changes its hash.
        return obj instanceof CityInfo && String.valueOf(name).equals(String.valueOf(((CityInfo) obj).name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }
}
