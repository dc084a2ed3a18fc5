/*
 * Converts a ListView's checked positions to adapter positions by leaving out header rows and
 * subtracting their count, and converts back when restoring. Reading takes two passes over the
 * checked array: one to size the result and one to fill it.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.widget.ListView;

/**
 * The checked rows of a list with header rows. Positions given and returned are adapter
 * positions, header rows left out; the list's own positions count them.
 */
public final class ListSelection {

    public static int[] getCheckedPositions(ListView listView) {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        int headers = listView.getHeaderViewsCount();
        int count = 0;
        for (int i = 0; checked != null && i < checked.size(); i++) {
            // Keys below the header count belong to headers. Entries with false values are rows
            // that were unchecked but remain in the array.
            if (checked.valueAt(i) && checked.keyAt(i) >= headers) {
                count++;
            }
        }
        int[] positions = new int[count];
        int n = 0;
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i) && checked.keyAt(i) >= headers) {
                // With one header, checked list position 3 gives adapter position 2.
                positions[n++] = checked.keyAt(i) - headers;
            }
        }
        return positions;
    }

    public static int getCheckedCount(ListView listView) {
        return getCheckedPositions(listView).length;
    }

    /** The one checked position, or -1 unless exactly one row is checked. */
    public static int getSingleCheckedPosition(ListView listView) {
        int[] positions = getCheckedPositions(listView);
        return positions.length == 1 ? positions[0] : -1;
    }

    public static void clearChecked(ListView listView) {
        listView.clearChoices();
        // Requests a layout so the rows redraw without their checks.
        listView.requestLayout();
    }

    /** A null array checks nothing. */
    public static void restoreChecked(ListView listView, int[] positions) {
        if (positions == null) {
            return;
        }
        for (int position : positions) {
            // This is the reverse shift: adapter position 2 with one header checks list position
            // 3. Rows that are already checked stay checked.
            listView.setItemChecked(position + listView.getHeaderViewsCount(), true);
        }
    }
}
