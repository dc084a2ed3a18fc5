/*
 * Orders strings longest first, with ties broken alphabetically, so "abc" precedes "ab" and "ab"
 * precedes "ba".
 */
package unnamed;

import java.util.Comparator;

public class ByLengthComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        int result = o2.length() - o1.length();
        return result == 0 ? o1.compareTo(o2) : result;
    }
}
