/*
 * Holds an SQLiteProgram in a public final field and has no methods of its own, so callers use
 * program directly.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * A compiled SQLite program whose arguments are bound by index.
 */
public class SqliteProgramAdapter {
    public final SQLiteProgram program;

    public SqliteProgramAdapter(SQLiteProgram program) {
        this.program = program;
    }
}
