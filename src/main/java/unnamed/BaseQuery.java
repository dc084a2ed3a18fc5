/*
 * Both methods synchronize on this object, so the inUse flag and the shared statement change
 * together. A shared statement that is never released keeps inUse true, and every later acquire
 * then compiles a new statement.
 */
package unnamed;

/**
 * A statement that is compiled once and shared: acquire hands out the compiled statement while
 * nobody else holds it, and a fresh one otherwise; release gives it back.
 */
public abstract class BaseQuery {
    public final QueryContext context;
    public SqlStatement shared;
    public boolean inUse;

    public BaseQuery(QueryContext context) {
        this.context = context;
    }

    /**
     * The SQL of this statement.
     */
    public abstract String createQuery();

    public synchronized SqlStatement acquire() {
        // While the shared statement is out, each caller gets a newly compiled one, which release
        // ignores because it is not the shared one.
        if (inUse) {
            return context.compileStatement(createQuery());
        }
        if (shared == null) {
            shared = context.compileStatement(createQuery());
        }
        inUse = true;
        // Bindings left by the previous holder are cleared before the statement is handed out
        // again.
        shared.statement.clearBindings();
        return shared;
    }

    public synchronized void release(SqlStatement statement) {
        if (statement == shared) {
            inUse = false;
        }
    }
}
