/*
 * Wraps one SQLite database and compiles SQL text against it, returning each compiled statement
 * inside a SqlStatement.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database that shared statements are compiled against.
 */
public class QueryContext {
    public final SQLiteDatabase database;

    public QueryContext(SQLiteDatabase database) {
        this.database = database;
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(database.compileStatement(sql));
    }
}
