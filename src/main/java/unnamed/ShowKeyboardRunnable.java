/*
 * Focuses a view and, only if focus is granted, asks the InputMethodManager to show the soft
 * keyboard. It uses SHOW_FORCED when showKeyboard is true and SHOW_IMPLICIT otherwise.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;
    public final boolean showKeyboard;
    public final InputMethodManager inputMethodManager;

    @Override
    public void run() {
        if (view.requestFocus()) {
            inputMethodManager.showSoftInput(view, showKeyboard ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public ShowKeyboardRunnable(View view, boolean showKeyboard, InputMethodManager inputMethodManager) {
        this.view = view;
        this.showKeyboard = showKeyboard;
        this.inputMethodManager = inputMethodManager;
    }
}
