/*
 * Fetches a system service by name, checks it is not null and casts it unchecked to the caller's
 * expected type.
 */
package unnamed;

import android.content.Context;

public final class SystemServiceHelper {
    @SuppressWarnings("unchecked")
    public static <S> S getService(Context context, String name) {
        Object service = context.getSystemService(name);
        ViewNullChecker.checkNotNull(service);
        return (S) service;
    }
}
