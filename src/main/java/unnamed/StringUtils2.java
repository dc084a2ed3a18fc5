/*
 * isEmpty treats null and "" alike. appendAll appends all strings only when none is empty, and
 * otherwise appends nothing. appendLineIfNotEmpty adds a single newline if any string is
 * non-empty.
 */
package unnamed;

public class StringUtils2 {
    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    public static void appendAll(StringBuilder stringBuilder, String... strings){
        for (String elem : strings) {
            if (StringUtils2.isEmpty(elem)) {
                return;
            }
        }
        // This pass runs only after the first loop found every string present, so appendAll(sb,
        // "a", null) appends nothing at all rather than "a".
        for (String elem : strings) {
            stringBuilder.append(elem);
        }
    }

    public static void appendLineIfNotEmpty(StringBuilder stringBuilder, String... strings) {
        for (String elem : strings) {
            if (!StringUtils2.isEmpty(elem)) {
                stringBuilder.append("\n");
                return;
            }
        }
    }
}
