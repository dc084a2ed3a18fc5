/*
 * Wraps an SQLiteStatement, passing bind calls and execution straight through. Argument indexes
 * count from 1, and commit runs execute(), which returns no rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement whose arguments are bound by position (from 1) before it is run.
 */
public class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Runs the statement with the bound arguments.
     */
    public void commit() {
        statement.execute();
    }
}
