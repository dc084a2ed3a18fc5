/*
 * Converts between data indexes and ListView positions, which are offset by the header count, to
 * check, read, count and clear checked rows. Every scan covers only data rows: from the header
 * count up to the item count minus the footer count.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.widget.ListView;

public class ListViewCheckedItems {
	public static void checkPositions(ListView listView, int[] indexes) {
		for (int i = 0; i < indexes.length; ++i) {
			// With 2 headers, data index 3 checks list position 5.
			listView.setItemChecked(listView.getHeaderViewsCount() + indexes[i], true);
		}
	}

	public static int[] getCheckedPositions(ListView listView) {
		// A first pass over the same range sizes the array, and the loop below fills it in
		// ascending order.
		int[] result = new int[countCheckedItems(listView)];

		SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
		int resultIndex = 0;
		for (int i = listView.getHeaderViewsCount(); i < listView.getCount() - listView.getFooterViewsCount(); ++i) {
			if (!checkedItems.get(i))
				continue;
			// Subtracting the header count turns the list position back into a data index.
			result[resultIndex] = i - listView.getHeaderViewsCount();
			resultIndex++;
		}

		return result;
	}

	public static int findSingleCheckedPosition(ListView listView) {
		SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
		int checkedItemIndex = -1;
		for (int i = listView.getHeaderViewsCount(); i < listView.getCount() - listView.getFooterViewsCount(); ++i) {
			if (!checkedItems.get(i))
				continue;
			// A second checked row makes the result -1, the same value returned when no row is
			// checked.
			if (checkedItemIndex != -1)
				return -1;
			checkedItemIndex = i;
		}

		return checkedItemIndex == -1 ? checkedItemIndex : checkedItemIndex - listView.getHeaderViewsCount();
	}

	public static void uncheckAll(ListView listView) {
		for (int i = listView.getHeaderViewsCount(); i < listView.getCount() - listView.getFooterViewsCount(); ++i) {
			listView.setItemChecked(i, false);
		}
	}

	public static int countCheckedItems(ListView listView) {
		int result = 0;
		SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
		for (int i = listView.getHeaderViewsCount(); i < listView.getCount()-listView.getFooterViewsCount(); ++i) {
			if (checkedItems.get(i))
				++result;
		}

		return result;
	}
}
