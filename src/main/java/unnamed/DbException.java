/*
 * Wraps an Android SQLException as the cause of a ContactStorageException, so callers handle
 * database failures through that one type.
 */
package unnamed;

import android.database.SQLException;

/**
 * A failure of the card database, as the content resolver helpers report it.
 */
public class DbException extends ContactStorageException {
    public static final long serialVersionUID = 1L;

    public DbException(SQLException e) {
        super(e);
    }
}
