/*
 * Adds nothing to CursorWrapper; every call reaches the wrapped cursor unchanged.
 */
package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * The rows of a card search, handed to the system's search suggestions.
 */
public class SearchResultCursor extends CursorWrapper {
    public SearchResultCursor(Cursor cursor) {
        super(cursor);
    }
}
