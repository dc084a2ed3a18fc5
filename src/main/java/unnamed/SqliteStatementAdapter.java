/*
 * Wraps an Android SQLiteStatement behind CompiledStatement, also passing it to the program
 * adapter. It forwards executeUpdateDelete, which returns the affected row count, and
 * executeInsert, which returns the new row id or -1.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatementAdapter extends SqliteProgramAdapter implements CompiledStatement {
    public final SQLiteStatement statement;

    public SqliteStatementAdapter(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }
}
