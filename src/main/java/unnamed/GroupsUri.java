/*
 * Defines two value types for groups and builds the content URI used to query them. GroupItem and
 * Group compare and hash on their label or name only. Two items with different keys or ids but the
 * same title are therefore equal, which matters in sets and maps.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.io.Serializable;

public class GroupsUri implements ContentTableSpec, Keyed {
	public static class GroupItem implements SendOption, Serializable {
		public GroupItem(String key, String label) {
			// Position and kind default to -1 when not given.
			this(key, label, -1);
		}

		@Override
		public String getLabel(Context context) {
			return label;
		}

		public final String key;
		public final int position;
		public final String label;
		public final int kind;

		public GroupItem(String key, String label, int position) {
			this(key, label, position, -1);
		}

		public GroupItem(String key, String label, int position, int kind) {
			this.key = key;
			this.label = label;
			this.position = position;
			this.kind = kind;
		}

		@Override
		public boolean equals(Object obj) {
			// Only label takes part; key, position and kind are ignored. hashCode matches this: it
			// gives 31 + label.hashCode(), or 31 for a null label.
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (GroupItem.class != obj.getClass())
				return false;
			GroupItem other = (GroupItem) obj;
			if (label == null) {
				if (other.label != null)
					return false;
			} else if (!label.equals(other.label))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((label == null) ? 0 : label.hashCode());
			return result;
		}

		public static final long serialVersionUID = 3283767907791019305L;

	}

	/**
	 * A group as the lists show it: id, shown title, number of live cards and group type.
	 */
	public static class Group implements Serializable {
		public final String id;
		public final String name;
		public final int count;
		public final int groupType;

		public Group(String id, String name) {
			// Without a count, count is -1. The three-argument form sets the type to
			// GroupMembership.GroupType.SIMPLE.value.
			this(id, name, -1);
		}

		public Group(String id, String name, int count) {
			this(id, name, count, GroupMembership.GroupType.SIMPLE.value);
		}

		public Group(String id, String name, int count, int groupType) {
			this.id = id;
			this.name = name;
			this.count = count;
			this.groupType = groupType;
		}

		/**
		 * Groups are the same when their titles are.
		 */
		@Override
		public boolean equals(Object obj) {
			// String.valueOf lets null names be compared without a NullPointerException. hashCode
			// uses the same form, so equal groups hash alike.
			return obj instanceof Group && String.valueOf(name).equals(String.valueOf(((Group) obj).name));
		}

		@Override
		public int hashCode() {
			return String.valueOf(name).hashCode();
		}
	}

	public static Uri groupsUri(Context context) {
		// The authority comes from the content provider for this context. The path text carries a
		// LEFT JOIN of groups to contacts on the group id, with is_delete = 0 inside the join
		// condition.
		return Uri.parse("content://" + BcrContentProvider.getAuthority(context) + "/content/groups LEFT JOIN contacts ON ( groups._id = contacts.group_id AND is_delete = 0  )");
	}

}
