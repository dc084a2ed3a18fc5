/*
 * Reads and restores a ListView's checked rows by the list's own positions, headers included, and
 * counts them.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.widget.ListView;

/**
 * The checked rows of a multiple-choice list, as positions.
 */
public final class ListViewHelper {
    private ListViewHelper() {
    }

    public static int[] getCheckedItems(ListView listView) {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // The array is sized by the same true-value test as the loop below, so every slot gets
        // filled.
        int count = getCheckedItemCount(listView);
        int[] positions = new int[count];
        int next = 0;
        // Positions come out in key order, which SparseBooleanArray keeps ascending.
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                positions[next++] = checked.keyAt(i);
            }
        }
        return positions;
    }

    public static int getCheckedItemCount(ListView listView) {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        int count = 0;
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    public static void restoreCheckedItems(ListView listView, int[] positions) {
        if (positions != null) {
            for (int position : positions) {
                // This only checks rows. Rows not in the array keep their current state, and a
                // null array restores nothing.
                listView.setItemChecked(position, true);
            }
        }
    }
}
