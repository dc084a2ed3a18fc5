/*
 * Doubling inner quotes keeps them from closing the cell early: a"b becomes "a""b".
 */
package unnamed;

/**
 * Quotes one CSV cell: the value in double quotes, inner quotes doubled; null is an empty cell.
 */
public final class CsvFormatter {

    public static String quote(String value) {
        if (value == null) {
            return "";
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }
}
