/*
 * Fetches a system service by name and casts it to whatever type the caller asks for.
 */
package unnamed;

import android.content.Context;

public class ContextServices {

    @SuppressWarnings("unchecked")
    public static <S> S getSystemService(Context context, String serviceKey) {
        // The cast is unchecked; a wrong type fails with ClassCastException where the result is
        // assigned, not here.
        return (S) context.getSystemService(serviceKey);
    }
}
