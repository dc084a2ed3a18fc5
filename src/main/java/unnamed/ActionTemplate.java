/*
 * Runs a subclass's doExecute on an acquired statement and commits; the statement is released even
 * when doExecute or commit throws.
 */
package unnamed;

public abstract class ActionTemplate<T> extends BaseQuery {
    public abstract void doExecute(SqlStatement statement, T t);

    public ActionTemplate(QueryContext context) {
        super(context);
    }

    public final void execute(T args) {
        SqlStatement call = acquire();
        try {
            doExecute(call, args);
            call.commit();
        } finally {
            release(call);
        }
    }
}
