/*
 * Builds SQL IN clauses with positional placeholders.
 */
package unnamed;

public class SqlPlaceholders {
    /**
     * Create {@code column IN (?,?,...)} string.
     */
    public static String buildInClause(String columnName, int placeholdersNumber) {

        final StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(columnName);
        resultBuilder.append(" IN (?");
        // The loop starts at 1 because the first ? is already appended. A count of 3 gives "col IN
        // (?,?,?)", and 0 or a negative count still gives "col IN (?)".
        for (int index = 1; index < placeholdersNumber; index++) {
            resultBuilder.append(",?");
        }
        resultBuilder.append(')');

        return resultBuilder.toString();
    }
}
