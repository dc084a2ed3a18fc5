/*
 * Orders byte arrays by length first, then by the first differing byte compared as a signed value;
 * for example {1,2} against {1,5} gives -3, and {1} against {1,2} gives -1.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<byte[]> {

    @Override
    public int compare(byte[] o1, byte[] o2) {
        int result;
        int i = 0;
        if (o1.length == o2.length) {
            result = 0;
            while (i < o1.length) {
                if (o1[i] != o2[i]) {
                    result = o1[i] - o2[i];
                    break;
                }
                i++;
            }
        } else {
            result = o1.length - o2.length;
        }
        return result;
    }
}
