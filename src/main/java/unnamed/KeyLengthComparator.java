/*
 * Orders map entries by key length, longest first. Comparing an entry keyed abc with one keyed a
 * gives 1 - 3 = -2, so abc sorts first; values are ignored.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class KeyLengthComparator implements
        Comparator<Map.Entry<String, Long>> {
    @Override
    public int compare(Map.Entry<String, Long> a, Map.Entry<String, Long> b) {
        return b.getKey().length() - a.getKey().length();
    }
}
