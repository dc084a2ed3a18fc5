/*
 * SQL update that adds one to run_attempt_count of the workspec row whose id is bound to the
 * single placeholder.
 */
package unnamed;

public class IncrementAttemptCountQuery extends BaseQuery {
    public final WorkDatabase database;

    public IncrementAttemptCountQuery(WorkDatabase database, QueryContext queryContext) {
        super(queryContext);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }
}
