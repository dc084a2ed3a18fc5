/*
 * Kotlin extensions: a visibility property that maps true and false to VISIBLE and GONE, and a
 * Fragment getter that throws when there is no view.
 */
package unnamed

import android.view.View

/** A view shown when true and gone when false. */
var View.visibleIf: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Reading back after false gives false, and a view set to INVISIBLE elsewhere also reads
        // as false.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** The fragment's view, which must be created by now. */
fun android.support.v4.app.Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
