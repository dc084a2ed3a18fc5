package unnamed;

import android.content.Context;

/**
 * Builds a TextOrResource from a Context, or fails with ContactStorageException.
 */
public interface ContextFactory2 {
    TextOrResource create(Context context) throws ContactStorageException;
}
