/*
 * Update query that sets schedule_requested_at on one workspec row; the first parameter is the new
 * value and the second the row id.
 */
package unnamed;

public class UpdateScheduleRequestedAtQuery extends BaseQuery {

    public final tj db;

    public UpdateScheduleRequestedAtQuery(tj db, QueryContext context) {
        super(context);
        this.db = db;
    }

    @Override
    public String createQuery() {
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }
}
