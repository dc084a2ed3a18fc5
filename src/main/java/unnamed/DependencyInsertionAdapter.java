/*
 * Inserts a dependency row with two ids from a StringPair, binding SQL NULL for any missing id.
 */
package unnamed;

public class DependencyInsertionAdapter extends ActionTemplate<StringPair> {
    public final DependencyDao database;

    public DependencyInsertionAdapter(DependencyDao database, QueryContext queryContext) {
        super(queryContext);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // OR IGNORE makes SQLite skip, without error, a row that breaks a table constraint.
        return "INSERT OR IGNORE INTO `Dependency`(`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    public void doExecute(SqlStatement statement, StringPair dependency) {
        // Parameter indexes start at 1: first is bound to work_spec_id and second to
        // prerequisite_id.
        if (dependency.first == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, dependency.first);
        }

        if (dependency.second == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dependency.second);
        }

    }
}
