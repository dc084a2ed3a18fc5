/*
 * Listener for item clicks and long clicks by position, and for size changes.
 */
package unnamed;

import android.view.View;

public abstract interface ItemEventListener {
    public abstract boolean onItemClick(View cell, long position);

    public abstract boolean onItemLongClick(View cell, long position);

    public abstract void onSizeChanged(int w, int h);
}
