/*
 * Interface only: it declares storage operations for strings, booleans, longs and timestamps, plus
 * size and key queries, flush and clear.
 */
package unnamed;

import java.util.List;

public interface PreferenceStore2 {
    void clear();

    List<String> getStrings();

    void putBoolean(boolean value);

    void putLong(long value);

    void putStrings(List<String> values);

    long getLong();

    boolean containsKey(String key);

    void flush();

    long getCapacity();

    boolean isEmpty();

    int size();

    void setLastSync(long timestamp);

    long getTimestamp();
}
