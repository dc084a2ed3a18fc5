/*
 * Listens to one sensor, identified by type, name and vendor, and keeps two readings. The first is
 * the values of the first event. The second is the later event farthest from the first by
 * Euclidean distance. Instances act as map keys through equals and hashCode on that identity.
 * recordSample puts the toMap summary into a caller's map, optionally clearing the readings
 * afterwards.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SensorDataCollector implements SensorEventListener {
    /**
     * Precomputed in the constructor from the final identity fields, so it stays consistent with
     * equals.
     */
    public final int hash;

    public final int type;
    public final String sensorName;
    public final String vendor;

    /**
     * Index 0 holds the first reading and index 1 the farthest one so far; each is null until
     * recorded.
     */
    public final float[][] samples;
    /**
     * Wall-clock milliseconds at which each reading was stored or last confirmed.
     */
    public final long[] sampleTimes;
    /**
     * Event timestamp, in nanoseconds, of the last throttled comparison; it starts at 0, so the
     * first comparison always runs.
     */
    public long lastTimestamp;

    /**
     * Distance between samples[0] and samples[1], used as the bar a new reading must beat.
     */
    public double maxDistance;

    public SensorDataCollector(int type, String sensorName, String vendor) {
        this.samples = new float[2][];
        this.sampleTimes = new long[2];

        this.type = type;
        // Null names become empty strings, so hashing and equals never dereference null.
        this.sensorName = sensorName != null ? sensorName : "";
        this.vendor = vendor != null ? vendor : "";

        // Equals Objects.hash(type, sensorName, vendor), because an int's hash is its own value.
        this.hash = 31 * (31 * (31 + type) + this.sensorName.hashCode()) + this.vendor.hashCode();
    }

    public static SensorDataCollector fromSensor(Sensor sensor) {
        return new SensorDataCollector(sensor.getType(), sensor.getName(), sensor.getVendor());
    }

    /**
     * Boxes each float so the values can go into the summary map.
     */
    public static List<Float> toFloatList(float[] values) {
        ArrayList result = new ArrayList(values.length);
        for (float value : values) {
            result.add(Float.valueOf(value));
        }
        return result;
    }

    public final void reset() {
        for (int i = 0; i < 2; i++) {
            samples[i] = null;
        }
        for (int i = 0; i < 2; i++) {
            sampleTimes[i] = 0;
        }
        maxDistance = 0;
        lastTimestamp = 0;
    }

    public final Map<String, Object> toMap() {
        // The keys sVS and sVE appear only when the matching reading exists.
        Map<String, Object> result = new HashMap(7);
        result.put("sT", Integer.valueOf(type));
        result.put("sN", sensorName);
        result.put("sV", vendor);

        float[] start = samples[0];
        if (start != null) {
            result.put("sVS", toFloatList(start));
        }

        float[] end = samples[1];
        if (end != null) {
            result.put("sVE", toFloatList(end));
        }

        return result;
    }

    public final boolean matches(int type, String sensorName, String vendor) {
        return this.type == type && this.sensorName.equals(sensorName) && this.vendor.equals(vendor);
    }


    /**
     * Once a first reading exists, the entry is always overwritten and, if things is true, the
     * readings are cleared. Without readings, a summary is added only when no entry exists yet, so
     * an earlier entry with readings is not replaced by an empty one.
     */
    public final void recordSample(Map<SensorDataCollector, Map<String, Object>> values, boolean things) {
        if (samples[0] != null) {
            values.put(this, toMap());
            if (things) {
                reset();
            }
            return;
        }

        if (!values.containsKey(this)) {
            values.put(this, toMap());
        }
    }

    /**
     * Keeps the first sample of the sensor and, checked at most every 50 ms,
     * the sample farthest from it.
     *
     * @param event The event.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event == null || event.values == null)
            return;

        Sensor sensor = event.sensor;
        if (sensor == null || sensor.getName() == null || sensor.getVendor() == null)
            return;

        int eventType = event.sensor.getType();
        String eventName = event.sensor.getName();
        String eventVendor = event.sensor.getVendor();
        long eventTimestamp = event.timestamp;

        float[] eventValues = event.values;
        // Events from any other sensor are ignored.
        if (!matches(eventType, eventName, eventVendor))
            return;

        long now = System.currentTimeMillis();
        float[] start = samples[0];

        if (start == null) {
            // Values are copied because the framework may reuse an event's array.
            samples[0] = Arrays.copyOf(eventValues, eventValues.length);
            sampleTimes[0] = now;
            return;
        }

        float[] end = samples[1];

        // The second event is stored without throttling and sets the first maxDistance.
        if (end == null) {
            end = Arrays.copyOf(eventValues, eventValues.length);
            samples[1] = end;
            sampleTimes[1] = now;
            maxDistance = distance(start, end);

            return;
        }

        // 50,000,000 ns is 50 ms. Example: with a last timestamp of 1,000,000,000, an event at
        // 1,030,000,000 is ignored and one at 1,050,000,000 is compared.
        if (50000000 <= eventTimestamp - lastTimestamp)  {
            lastTimestamp = eventTimestamp;
            // don't set if values are the same
            if (end.length == eventValues.length && Arrays.equals(end, eventValues)) {
                sampleTimes[1] = now;
                return;
            }

            double curDistance = distance(start, eventValues);
            // Example: start (0,0,0) and end (1,0,0) give maxDistance 1; an event (0,2,0) at
            // distance 2 replaces the end.
            if (curDistance > maxDistance) {
                maxDistance = curDistance;
                samples[1] = Arrays.copyOf(eventValues, eventValues.length);
                sampleTimes[1] = now;
            }
        }
    }


    /**
     * Computes the Euclidian distance between x and y.
     *
     * @param x The one point.
     * @param y The other point.
     * @return The distance.
     */
    public static double distance(float[] x, float[] y) {
        // Only the shared leading components count. Example: x=(3,4) and y=(0,0,9) give sqrt(9+16)
        // = 5.
        int range = Math.min(x.length, y.length);

        double distance = 0;
        for (int i = 0; i < range; i++) {
            distance += StrictMath.pow((x[i] - y[i]), 2);
        }

        return Math.sqrt(distance);
    }

    public final void snapshotAndReset(Map<SensorDataCollector, Map<String, Object>> values) {
        recordSample(values, true);
    }

    public final void snapshot(Map<SensorDataCollector, Map<String, Object>> values) {
        recordSample(values, false);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        if (!(o instanceof SensorDataCollector)) {
            return false;
        }

        SensorDataCollector collector = (SensorDataCollector) o;
        // Equality uses the same three fields as the hash, so equal collectors share one map
        // entry.
        return matches(collector.type, collector.sensorName, collector.vendor);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
