/*
 * A shared callback that ignores every Boolean it receives, for calls that require a callback but
 * whose result is not needed.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class NullValueCallback<T> implements ValueCallback<Boolean> {
    public static final NullValueCallback INSTANCE = new NullValueCallback<>();

    @Override
    public final void onReceiveValue(Boolean bool) {
    }
}
