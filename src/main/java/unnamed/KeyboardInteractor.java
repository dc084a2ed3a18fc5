/*
 * Holds a context and uses its input method service to close the soft keyboard for the window
 * token that a WindowTokenHolder gives.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of the window that a token stands for.
 */
public final class KeyboardInteractor {
    public final Context context;

    public KeyboardInteractor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void hide(WindowTokenHolder windowTokenHolder) {
        Intrinsics.checkNotNullParameter(windowTokenHolder, "windowTokenHolder");
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case hiding is skipped rather than failing.
        if (manager != null) {
            manager.hideSoftInputFromWindow(windowTokenHolder.getWindowToken(), 0);
        }
    }
}
