/*
 * Shows the soft keyboard for a view by posting a ShowKeyboardRunnable to it, and hides it through
 * the view's window token.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard for one view: shown once the view has taken focus (ShowKeyboardRunnable),
 * hidden for its window.
 */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Posting defers the work to the view's UI message queue instead of running it during this
        // call.
        view.post(ShowKeyboardRunnable(view, false, manager))
    }
}

fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
