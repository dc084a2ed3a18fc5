/*
 * Picker list: start() puts a GroupsUri.Group array in the intent and starts this activity for a
 * result under the caller's request code. onCreate rebuilds the array and shows one formatted
 * title per group, and a click returns the group at that position with RESULT_OK. Leaving without
 * a choice sets no result.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.GroupMembership;
import unnamed.GroupsUri;

/**
 * Lists the groups it is started with; the chosen one goes back as the result's
 * "EXTRA_GROUP_ITEM".
 */
public class ChoiceGroupActivity extends ListActivity {
    private static final String EXTRA_GROUPS = "EXTRA_GROUPS";
    private static final String EXTRA_GROUP_ITEM = "EXTRA_GROUP_ITEM";

    public GroupsUri.Group[] groups;

    public static void start(final Activity activity, final int requestCode, final GroupsUri.Group[] groups) {
        final Intent intent = new Intent(activity, ChoiceGroupActivity.class);
        intent.putExtra(EXTRA_GROUPS, groups);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dialog_title_select_group);
        // The extra is read as Object[] and each element is cast to Group; a missing extra gives
        // an empty list.
        final Object[] extra = (Object[]) getIntent().getSerializableExtra(EXTRA_GROUPS);
        groups = new GroupsUri.Group[extra == null ? 0 : extra.length];
        final String[] titles = new String[groups.length];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = (GroupsUri.Group) extra[i];
            // The title is built from the group type and name by GroupMembership.formatTitle.
            titles[i] = GroupMembership.formatTitle(groups[i].groupType, groups[i].name, this);
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(final ListView list, final View view, final int position, final long id) {
        // position indexes groups directly because titles were built in the same order.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_GROUP_ITEM, groups[position]));
        finish();
    }
}
