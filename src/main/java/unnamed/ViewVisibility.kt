package unnamed

import android.view.View

/** A view shown when true and gone when false. */
var View.visibleIf: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
