/*
 * Declares one callback, initialize, that is handed an Android Context.
 */
package unnamed;

import android.content.Context;

public interface AppInitializer2 {
    void initialize(Context context);
}
