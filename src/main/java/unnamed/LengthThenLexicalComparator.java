/*
 * Orders strings shortest first and sorts equal lengths lexically. For example, "b" comes before
 * "aa", and "ab" before "ba".
 */
package unnamed;

import java.util.Comparator;

public class LengthThenLexicalComparator implements Comparator<String> {
    @Override // java.util.Comparator
    public int compare(String first, String second) {
        return first.length() == second.length() ? first.compareTo(second) : first.length() - second.length();
    }
}
