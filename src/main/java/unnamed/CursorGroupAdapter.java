/*
 * Shows cursor rows through an indirection table. Each displayed position is looked up in a
 * position map to find its cursor row, so rows can be reordered or filtered by replacing the map
 * without touching the cursor. Views are built by the parent adapter, and a nested binder fills
 * the group-name checkbox.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleCursorAdapter;

import com.mitavik.mobile.bcr.lite.R;

/**
 *	SimpleCursorAdapter for groups at cursor
 */
public class CursorGroupAdapter extends SimpleCursorAdapter
{
	/**
	 * Maps display position to cursor row. It starts as the identity sequence (0, 1, 2, …), and
	 * setPositionMap stores the caller's array itself.
	 */
	public int[] m_positionMap;
	public final Context m_context;
	/**
	 * Row count is taken once at construction; setPositionMap does not change it.
	 */
	public int m_count;

	public CursorGroupAdapter(final Context context, final int layout, final Cursor c, final String[]from, final int[] to) {
		super(context, layout, c, from, to);
		m_context = context;
		m_positionMap = new int[c == null ? 0 : c.getCount()];

		for(int i = 0; i < m_positionMap.length; ++i)
			m_positionMap[i] = i;
		m_count = c != null ? c.getCount() : 0;

		setViewBinder(new GroupViewBinder());

	}

	public int[] getPositionMap() {
		return m_positionMap;
	}
	public void setPositionMap(final int[] positionMap) { m_positionMap = positionMap; }

	public int getIntAt(final int position, final String column) {
		final Cursor cursor = getCursor();

		// The position is translated through the map before moving the cursor. For example, with
		// map {2, 0, 1}, position 0 reads cursor row 2. A position past the map's length throws
		// ArrayIndexOutOfBoundsException.
		cursor.moveToPosition(m_positionMap[position]);
		return cursor.getInt(cursor.getColumnIndex(column));
	}

	public String getStringAt(final int position, final String column) {
		final Cursor cursor = getCursor();

		cursor.moveToPosition(m_positionMap[position]);
		return cursor.getString(cursor.getColumnIndex(column));
	}

	public static int returnOne(final int value) {
		return 1;
	}

	public static int returnZero(final int value) {
		return 0;
	}

	public static int minusThree(final int value) {
		return value - 3;
	}

	public static int minusTwo(final int value) {
		return value - 2;
	}

	public static int minusOne(final int value) {
		return value - 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// The parent adapter gets the mapped row, so the view shows the same row that getIntAt and
		// getStringAt read for this position.
		return super.getView(m_positionMap[position], convertView, parent);
	}

	public class GroupViewBinder implements ViewBinder
	{
		@Override
		public boolean setViewValue(final View view, final Cursor cursor, final int columnIndex) {
			final int id = view.getId();

			switch(id) {
				case R.id.label_group_name: {
					final int typeColumIndex = cursor.getColumnIndex("group_type");
					final int type = cursor.getInt(typeColumIndex);
					final int titleColumIndex = cursor.getColumnIndex("title");
					final String title = cursor.getString(titleColumIndex);
					// The label text is built from the row's group type plus its raw title, not
					// from the column being bound, and the view is cast to CheckBox.
					final String name = GroupMembership.getTitleForType(type, title, m_context);
					((CheckBox)view).setText(name);
					return true;
				}
			}

			// Any other view id returns false, so SimpleCursorAdapter applies its default binding
			// for that column.
			return false;
		}
		
	}

	
}
