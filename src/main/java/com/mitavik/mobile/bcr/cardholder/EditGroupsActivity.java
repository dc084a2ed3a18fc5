/*
 * Lets the user manage contact groups: it lists the groups from a loader cursor under a header
 * that shows the total contact count, and lets rows be checked to open a contextual action mode
 * for delete, rename, move-contacts and reorder. Dialog results and menu actions build task
 * intents that run through GroupTaskProgressActivity with request code 1, and onActivityResult
 * routes each finished task by its action string. Reordering only rewrites the adapter's position
 * map in memory, and ending the action mode sends a changed map as a SetOrderTask. A content
 * observer restarts the loader on every change to the groups data. A cursor that arrives while the
 * activity is paused is parked until onResume, and the checked rows and the position map are
 * carried across recreation through the saved state.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.tasks.GroupTaskProgressActivity;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.Analytics2;
import unnamed.BaseActivity;
import unnamed.ConfirmDialog;
import unnamed.ContactEditListener;
import unnamed.CreateGroupTask;
import unnamed.DatabaseManager;
import unnamed.DeleteGroupsAction;
import unnamed.DialogHelper;
import unnamed.EditGroupsItemClickListener;
import unnamed.EditTextDialog;
import unnamed.GroupsUri;
import unnamed.GroupMembership;
import unnamed.CursorGroupAdapter;
import unnamed.Logger3;
import unnamed.ListSelection;
import unnamed.MoveGroupContactsTask;
import unnamed.RenameGroupTask;
import unnamed.ScopeManager;
import unnamed.ScrollRunnable;
import unnamed.SendMethodDialog;
import unnamed.SetOrderTask;
import unnamed.EditTextDialogListener;
import unnamed.TextOrResource;
import unnamed.ScrollToBottomTask;
import unnamed.CompositeSubscription;

/**
 * Dialog callbacks arriving here are told apart by the fragment tag they were shown with, and a
 * tag that is not expected throws IllegalStateException.
 */
public class EditGroupsActivity extends BaseActivity implements EditTextDialogListener, ContactEditListener,
		SendMethodDialog.Listener, LoaderManager.LoaderCallbacks<Cursor>
{
	private final static String TAG = "EditGroupsActivity";

	/**
	 * Saved-state keys for the adapter's position map and the checked positions, read back only in
	 * setupViews while savedState is still held.
	 */
	private static final String KEY_POSITIONS_PROXY = "com.mitavik.mobile.bcr.KEY_POSITIONS_PROXY";
	private static final String CHECKED_ITEMS = "com.mitavik.mobile.bcr.CHECKED_ITEMS";
	/**
	 * Put into every saved bundle by onSaveInstanceState; nothing in this class reads them back.
	 */
	private static final String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
	private static final String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";

	public ListView listView;
	public CursorGroupAdapter adapter;
	/**
	 * Non-null only while at least one row is checked; updateActionMode starts and finishes it,
	 * and onDestroyActionMode sets it back to null.
	 */
	public ActionMode actionMode;
	/**
	 * True between onResume and onPause; onLoadFinished uses it to choose between rebuilding the
	 * views now and deferring.
	 */
	public boolean resumed = false;
	/**
	 * Set together with pendingCursor when a load finishes while paused; onResume consumes both
	 * and clears them.
	 */
	public boolean dataHasLoaded = false;
	public Cursor pendingCursor;
	/**
	 * Inflated only once and added as a non-selectable header, so list positions are adapter
	 * positions plus getHeaderViewsCount.
	 */
	public View headerView;
	/**
	 * Bundle from onCreate, held until the first non-null cursor has been shown, so the restore
	 * can happen once real rows exist.
	 */
	public Bundle savedState;
	public ContentObserver observer;
	/**
	 * False only after recreation from a saved state; onStart then skips the screen tracking once
	 * and resets the flag to true.
	 */
	public boolean shouldImport = true;
	public CompositeSubscription resources = new CompositeSubscription();
	public final Analytics2 scope =
			       ScopeManager.openScope("ROOT_SCOPE").getInstance(Analytics2.class);

	public static void start(Context context) 
	{
		context.startActivity(new Intent(context, EditGroupsActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Logger3.debug(TAG, "onCreate");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.edit_groups_view);
		setupActionBar();

		// setupViews(null) builds an empty list and the header before any data exists, while
		// savedState stays held for the first real cursor.
		savedState = savedInstanceState;
		setupViews(null);
		observer = new GroupsObserver(new Handler());
		// Registered with notifyForDescendants true and unregistered in onDestroy.
		getContentResolver().registerContentObserver(GroupsUri.groupsUri(this), true, observer);

		// Loader id 0 is also the id GroupsObserver restarts.
		getLoaderManager().initLoader(0, null, this);

		shouldImport = savedInstanceState == null;
	}

	public void setupActionBar()
	{
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Builds a new adapter over the given cursor on each call; a null cursor gives an empty list
	 * and a header count of 0.
	 */
	public final void setupViews(Cursor c) 
	{
		Logger3.debug(TAG, "setupViews scursor: " + (c == null ? "null" : c.getCount()));
		//init groups adapter
		adapter = new CursorGroupAdapter(
			this,
			R.layout.groups_list_item, 
			c, 
			new String[] { "title", "contacts_count", "group_type" },
			new int[] {R.id.label_group_name, R.id.label_contacts_count});
		if (savedState != null) {
			int[] positions = savedState.getIntArray(KEY_POSITIONS_PROXY);
			// The saved map is applied only if its length matches the current row count; for
			// example, a map saved with 5 groups is dropped when the cursor now holds 6, and rows
			// then show in cursor order.
			if (positions  != null && positions.length == adapter.getCount()) {
				adapter.setPositionMap(positions);			
			}
		}
		// Init list view
		listView = (ListView)findViewById(R.id.groups_listview);
		listView.setSelector(R.drawable.abs__list_selector_holo_dark);
		// The header is added only on the first call, so rebuilding the adapter does not stack
		// more headers.
		if (headerView == null) {
			headerView = getLayoutInflater().inflate(R.layout.groups_list_header, null);
			listView.addHeaderView(headerView, null, false);
		}
		int contactsCount = countContacts(c);
		TextView headerContactsCount = (TextView)headerView.findViewById(R.id.label_contacts_count);
		headerContactsCount.setText(Integer.toString(contactsCount));
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(new EditGroupsItemClickListener(this));
		// Checked rows are cleared before the saved ones are applied, then the action mode and the
		// scroll position are brought in line with the restored selection.
		if (savedState != null) {
			ListSelection.clearChecked(listView);
			int[] checkedItems = savedState.getIntArray(CHECKED_ITEMS);
			ListSelection.restoreChecked(listView, checkedItems);
			updateActionMode();
			scrollToSelected();
		}
		// A null cursor leaves savedState in place, so the empty build in onCreate does not use up
		// the restore.
		if (c != null) {
			//place where we start't to consider the savedState invalid
			savedState = null;
		}
		Logger3.debug(TAG, "end setupViews");
	}

	/**
	 * Does nothing unless getSingleCheckedPosition gives a position other than -1, that is, when a
	 * single row is checked.
	 */
	public final void scrollToSelected()
	{
		final int position = ListSelection.getSingleCheckedPosition(listView);
		if (position == -1) {
			return;
		}
		// Adapter positions leave out the header, so with one header view adapter position 3 is
		// list position 4.
		final int finalPosition = position + listView.getHeaderViewsCount();
		Logger3.debug(TAG, "scroll to position=" + position);
		listView.post(new ScrollRunnable(this, finalPosition));
	}

	/**
	 * A count of 0 finishes the mode, which runs onDestroyActionMode and may submit a new order;
	 * any other count starts the mode or invalidates it so onPrepareActionMode rebuilds the menu
	 * for the new count.
	 */
	public final void updateActionMode()
	{
		final int count = ListSelection.getCheckedCount(listView);
		Logger3.debug(TAG, "updateActionBarcount= " + count);
		if (count == 0) {
			if (actionMode != null) {
				actionMode.finish();
				actionMode = null;
			}
		}
		else {
			if (actionMode == null) {
				actionMode = startActionMode(new ActionModeCallback());
			}
			else {
				actionMode.invalidate();
			}
		}
	}

	/**
	 * Sums contacts_count over every row, moving the cursor as it goes, so the cursor is left on
	 * its last row; for example, rows holding 3, 0 and 5 give 8, and an empty or null cursor gives
	 * 0.
	 */
	public final int countContacts(Cursor c) 
	{
		if (c == null) {
			return 0;
		}
		int result = 0;
		for (int i = 0; i < c.getCount(); i++) {
			c.moveToPosition(i);
			int cnt = c.getInt(c.getColumnIndex("contacts_count"));
			result += cnt;
		}
		return result;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		Logger3.debug(TAG, "onSaveInstanceState()");
		outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE);
		super.onSaveInstanceState(outState);
		// A null listView or adapter stores null, which setupViews treats the same as a missing
		// entry.
		int[] checkedItems = listView != null ? ListSelection.getCheckedPositions(listView) : null;
		outState.putIntArray(CHECKED_ITEMS, checkedItems);
		int[] positionsProxy = adapter != null ? adapter.getPositionMap() : null; 
		outState.putIntArray(KEY_POSITIONS_PROXY, positionsProxy);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
    	super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.edit_group_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Logger3.debug(TAG, "onOptionsItemSelected");
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			// Shows the new-group dialog and then falls through to super, not returning true the
			// way the home case does.
			case R.id.menu_add:
				DialogFragment newGroupDialog = EditTextDialog.newInstance(R.string.dialog_create_new_group, null);
				newGroupDialog.show(getFragmentManager(), "DIALOG_NEW_GROUP");
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Logger3.debug(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
		switch (requestCode) {
			// Request code 1 is used for every task this activity starts, so all of them land
			// here.
			case 1: //result from group task progress dialog
			{
				if (resultCode != Activity.RESULT_CANCELED) {
					// On any result other than cancel, the action extra picks the handler and the
					// result extra carries its text and state.
					handleGroupTaskAction(
						data.getStringExtra("com.mitavik.mobile.bcr.EXTRA_GROUP_TASK_ACTION"),
						(TextOrResource)data.getSerializableExtra("com.mitavik.mobile.bcr.EXTRA_GROUP_TASK_RESULT"));
					Analytics.report();
				}
				else {
					// A cancelled task only logs the attached exception, if one was sent.
					if (data.hasExtra("com.mitavik.mobile.bcr.EXTRA_EXCEPTION")) {
						Throwable e = (Throwable)data.getSerializableExtra("com.mitavik.mobile.bcr.EXTRA_EXCEPTION");
						Logger3.error(TAG, "", e);
					}
				}
				break;
			}
			default:
			{
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Subscriptions are disposed and the observer removed so no reload reaches a destroyed
		// activity.
		resources.dispose();
		getContentResolver().unregisterContentObserver(observer);
	}

	@Override
	public void onResume() 
	{
		Logger3.debug(TAG, "onResume  _dataHasLoaded:" + dataHasLoaded);
		super.onResume();
		resumed = true;
		// Applies the cursor parked by onLoadFinished while paused, then drops the reference.
		if (dataHasLoaded) {
			dataHasLoaded = false;
			setupViews(pendingCursor);
			pendingCursor = null;
		}
	}

	@Override
	public void onPause() 
	{
		Logger3.debug(TAG, "onPause");
		resumed = false;
		super.onPause();
	}

    @Override
    public void onStart() {
        super.onStart();
        // A fresh creation or a later restart reports the groups screen, while the first start
        // after a restore only re-arms the flag.
        if (shouldImport) {
            scope.trackGroupsScreen();
        } else {
            shouldImport = true;
        }
    }

	@Override
	public void onItemChosen(DialogFragment fragment, int position, Object item) 
	{
		// The choice dialog is dismissed before its result is handled, and only the
		// group-selection tag is accepted.
		String tag = fragment.getTag();
		DialogHelper.dismiss(this, tag, true);
		if (tag.equals("DIALOG_SELECT_GROUP")) {
			handleSelectGroupResult(fragment, (GroupsUri.GroupItem)item);
		} 
		else {
			throw new IllegalStateException("Unknown tag: " + tag);
		}
	}

	@Override
	public void onDialogDismissed(DialogFragment fragment) 
	{
	}

	public void onEditTextDialogCancel(DialogFragment fragment) 
	{
	}

	@Override
	public void onConfirm(DialogFragment fragment) 
	{
		String tag = fragment.getTag();
		if (tag.equals("DIALOG_DELETE")) {
			handleDeleteConfirm(fragment);
		}
		else {
			throw new IllegalStateException("Unknown tag: " + tag);
		}
	}

	@Override
	public void onTextSubmitted(DialogFragment fragment, String text)
	{
		String tag = fragment.getTag();
		Logger3.debug(TAG, "onEditTextDialogOk from " + tag);
		DialogHelper.dismiss(this, tag, true);
		// The name is trimmed first, so input made only of spaces counts as empty and gets a toast
		// instead of starting a task.
		String groupName = text.trim();
		if (TextUtils.isEmpty(groupName)) {
			Toast.makeText(this, R.string.toast_enter_group_name, Toast.LENGTH_SHORT).show();
		}
		else if (tag.equals("DIALOG_NEW_GROUP")) {
			// Finishing the mode clears the checked rows and may also submit a pending reorder
			// through onDestroyActionMode.
			if (actionMode != null) {
				actionMode.finish();
			}
			Intent intent = CreateGroupTask.createIntent(groupName);
			GroupTaskProgressActivity.startForResult(this, intent, 1);
		}
		else if (tag.equals("DIALOG_RENAME_GROUP")) {
			if (actionMode != null) {
				actionMode.finish();
			}
			// Reads the group id that showRenameDialog put into the dialog arguments.
			String groupId = fragment.getArguments().getString("com.mitavik.mobile.bcr.KEY_GROUP_ID");
			Intent intent = RenameGroupTask.createIntent(groupId, groupName);
			GroupTaskProgressActivity.startForResult(this, intent, 1);
		}
		else {
			throw new IllegalStateException("Unknown tag: " + tag);
		}
	}

	public final void showDeleteDialog()
	{
		// Collects the _id of every checked row; the ids travel in the dialog arguments so
		// handleDeleteConfirm can read them back after confirmation.
		int[] positions = ListSelection.getCheckedPositions(listView);
		String[] idsOfSelectedGroups = new String[positions.length];
		for (int i = 0; i < positions.length; i++) {
			idsOfSelectedGroups[i] = adapter.getStringAt(positions[i], "_id");
		}
		// The singular message is used when exactly one group is selected, the plural one
		// otherwise.
		String msg = idsOfSelectedGroups.length == 1 ? 
			getString(R.string.dialog_delete_group_message) :
			getString(R.string.dialog_delete_groups_message);
		DialogFragment m = ConfirmDialog.create2(this, R.string.dialog_delete, msg);
		m.getArguments().putStringArray("com.mitavik.mobile.bcr.KEY_GROUPS_IDS", idsOfSelectedGroups);
		m.show(getFragmentManager(), "DIALOG_DELETE");
	}

	private void handleDeleteConfirm(DialogFragment fragment) 
	{
		// The mode is finished before the delete task starts, so any pending reorder is submitted
		// as well.
		actionMode.finish();
		String[] ids = fragment.getArguments().getStringArray("com.mitavik.mobile.bcr.KEY_GROUPS_IDS");
		Intent intent = DeleteGroupsAction.buildIntent(ids);
		GroupTaskProgressActivity.startForResult(this, intent, 1);
	}

	public final void showMoveDialog() 
	{
		// Stores the selected group's id in the dialog arguments, where handleSelectGroupResult
		// reads it back as the source group.
		int position = ListSelection.getSingleCheckedPosition(listView);
		String groupId = adapter.getStringAt(position, "_id");
		GroupsUri.GroupItem[] groups = buildGroupChoices();
		DialogFragment fragment = SendMethodDialog.newInstance(this, R.string.dialog_move_contacts_to, groups);
		fragment.getArguments().putString("com.mitavik.mobile.bcr.KEY_GROUP_ID", groupId);
		fragment.show(getFragmentManager(), "DIALOG_SELECT_GROUP");
	}

	public final void showRenameDialog() 
	{
		int position = ListSelection.getSingleCheckedPosition(listView);
		// A position of -1 means there is not a single checked row, so no rename dialog can be
		// built.
		if (position == -1) {
			throw new IllegalStateException("attemp to rename more than one group");
		}
		String groupId = adapter.getStringAt(position, "_id");
		String groupName = adapter.getStringAt(position, "title");
		DialogFragment fragment = EditTextDialog.newInstance(R.string.dialog_rename_group, groupName);
		fragment.getArguments().putString("com.mitavik.mobile.bcr.KEY_GROUP_ID", groupId);
		fragment.show(getFragmentManager(), "DIALOG_RENAME_GROUP");
	}

	private void handleSelectGroupResult(DialogFragment fragment, GroupsUri.GroupItem group) 
	{
		actionMode.finish();
		// The id put in by showMoveDialog is read back into contactId and paired with the chosen
		// group's key.
		String contactId = fragment.getArguments().getString("com.mitavik.mobile.bcr.KEY_GROUP_ID");
		Intent intent = MoveGroupContactsTask.createIntent(contactId, group.key);
		GroupTaskProgressActivity.startForResult(this, intent, 1);
	}

	/**
	 * Builds one choice per adapter row, the selected group included, with the displayed title
	 * resolved from group_type through GroupMembership.getTitleForType and -1 as the third value.
	 */
	public final GroupsUri.GroupItem[] buildGroupChoices() 
	{
		ArrayList<GroupsUri.GroupItem> groups = new ArrayList<GroupsUri.GroupItem>();
		for (int i = 0; i < adapter.getCount(); i++) {		
			String groupId = adapter.getStringAt(i, "_id");
			String title = adapter.getStringAt(i, "title");
			int groupType = adapter.getIntAt(i, "group_type");
			String titleString = GroupMembership.getTitleForType(groupType, title, this);
			groups.add(new GroupsUri.GroupItem(groupId, titleString, -1));
		}
		GroupsUri.GroupItem[] result = groups.toArray(new GroupsUri.GroupItem[groups.size()]);
		return result;
	}

	private final class ActionModeCallback implements ActionMode.Callback 
	{
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu)
		{
			Logger3.debug(TAG, "onCreateActionMode");
			return true;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item)
		{
			Logger3.debug(TAG, "onActionItemClicked");
			switch (item.getItemId()) {
				case R.id.menu_delete:					
					showDeleteDialog();
					break;
				case R.id.menu_rename:
					showRenameDialog();
					break;
				case R.id.menu_make_first:
					makeFirst(mode);
					break;
				case R.id.menu_move:
					showMoveDialog();
					break;
				case R.id.menu_move_down:
					moveDown(mode);
					break;
				case R.id.menu_move_up:
					moveUp(mode);
					break;
			}
			// Every item click reports as handled, including ids not matched above.
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode)
		{
			Logger3.debug(TAG, "onDestroyActionMode");
			// Clears the selection and then compares the position map with cursor order; for
			// example, [0, 2, 1] starts a SetOrderTask while [0, 1, 2] starts nothing.
			ListSelection.clearChecked(listView);
			actionMode = null;
			int[] positionsProxy = adapter.getPositionMap();
			if (!isIdentityOrder(positionsProxy)) {
				Intent intent = SetOrderTask.createIntent(adapter.getPositionMap());
				GroupTaskProgressActivity.startForResult(EditGroupsActivity.this, intent, 1);
			}
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu)
		{
			Logger3.debug(TAG, "onPrepareActionMode");
			// The menu is rebuilt on each invalidate because its items depend on how many rows are
			// checked and which row is checked.
			menu.clear();
			int count = ListSelection.getCheckedCount(listView);
			mode.setTitle(String.format(getString(R.string.format_selected), count));
			switch (count) {
				case 0:
				{
					Logger3.warn(TAG, "count = 0");
					break;
				}
				case 1:
				{
					inflateSingleSelectMenu(menu);
					break;
				}
				default:
				{
					inflateMultiSelectMenu(menu);
					break;
				}
			}
			return true;
		}

		/**
		 * True when every entry equals its index; an empty map counts as identity.
		 */
		public final boolean isIdentityOrder(int[] positionsProxy) 
		{
			for (int i = 0; i < positionsProxy.length; i++) {
				if (positionsProxy[i] != i) {
					return false;
				}
			}
			return true;
		}

		public final void inflateSingleSelectMenu(Menu menu)
		{
			getMenuInflater().inflate(R.menu.edit_group, menu);
			MenuItem moveItem = menu.findItem(R.id.menu_move);
			MenuItem moveUpItem = menu.findItem(R.id.menu_move_up);
			MenuItem moveDownItem = menu.findItem(R.id.menu_move_down);
			MenuItem deleteItem = menu.findItem(R.id.menu_delete);
			int alphaEnable = (getResources().getInteger(R.integer.alpha_enable_value));
			int alphaDisable = (getResources().getInteger(R.integer.alpha_disable_value));
			moveItem.getIcon().setAlpha(alphaEnable);
			moveUpItem.getIcon().setAlpha(alphaEnable);
			moveDownItem.getIcon().setAlpha(alphaEnable);
			deleteItem.getIcon().setAlpha(alphaEnable);
			int adaptCount = adapter.getCount(); //headerView is not counted by adapter
			// Items are disabled by comparing the selected adapter position with bounds that
			// CursorGroupAdapter derives from the row count.
			int position = ListSelection.getSingleCheckedPosition(listView);
			if (position == CursorGroupAdapter.returnOne(adapter.getCount())) {
				moveUpItem.setEnabled(false);
				moveUpItem.getIcon().setAlpha(alphaDisable);
				menu.findItem(R.id.menu_make_first).setEnabled(false);
			}
			if (position == CursorGroupAdapter.minusThree(adapter.getCount())) {
				moveDownItem.setEnabled(false);
				moveDownItem.getIcon().setAlpha(alphaDisable);
			}
			// For rows at any of these three bounds, moving, renaming and make-first are all
			// disabled, leaving delete and move-contacts subject to the checks below.
			if (position == CursorGroupAdapter.returnZero(adapter.getCount())  || 
				position == CursorGroupAdapter.minusTwo(adapter.getCount())  || 
				position == CursorGroupAdapter.minusOne(adapter.getCount())) {
				moveDownItem.setEnabled(false);
				moveDownItem.getIcon().setAlpha(alphaDisable);
				moveUpItem.setEnabled(false);
				moveUpItem.getIcon().setAlpha(alphaDisable);
				menu.findItem(R.id.menu_rename).setEnabled(false);
				menu.findItem(R.id.menu_make_first).setEnabled(false);
			}
			int cardsCount = adapter.getIntAt(position, "contacts_count");
			// Moving contacts out is offered only when the selected group has at least one
			// contact.
			if (cardsCount == 0) {
				moveItem.setEnabled(false);
				moveItem.getIcon().setAlpha(alphaDisable);
			}
		}

		/**
		 * With several rows checked, only the delete action gets an icon alpha set here.
		 */
		public final void inflateMultiSelectMenu(Menu menu) 
		{
			getMenuInflater().inflate(R.menu.edit_groups, menu);
			MenuItem deleteItem = menu.findItem(R.id.menu_delete);
			int alphaEnable = (getResources().getInteger(R.integer.alpha_enable_value));
			deleteItem.getIcon().setAlpha(alphaEnable);
		}
	}

	/**
	 * The target comes from CursorGroupAdapter.returnOne, and swapPositions walks there one step
	 * at a time, so the rows in between each shift down by one rather than trading places with the
	 * selected row.
	 */
	public final void makeFirst(ActionMode mode) 
	{
		// set first position for selected group
		int selectedPosition = ListSelection.getSingleCheckedPosition(listView);
		int firstGroupPosition = CursorGroupAdapter.returnOne(adapter.getCount());
		swapPositions(selectedPosition, firstGroupPosition);
		mode.invalidate();
	}

	public final void moveUp(ActionMode mode)
	{
		int currentPosition = ListSelection.getSingleCheckedPosition(listView);
		swapPositions(currentPosition, currentPosition - 1);
		mode.invalidate();
	}
	
	public final void moveDown(ActionMode mode)
	{
		int currentPosition = ListSelection.getSingleCheckedPosition(listView);
		swapPositions(currentPosition, currentPosition + 1);
		mode.invalidate();
	}

	/**
	 * Moves the row at currentPosition toward movePosition one neighbour swap at a time; for
	 * example, from 4 to 1 it swaps 4 with 3, then 3 with 2, then 2 with 1, and the row that
	 * started at 1 ends at 2.
	 */
	public final void swapPositions(int currentPosition, int movePosition) 
	{
		int headerViewsCount = listView.getHeaderViewsCount(); 
		int dx = movePosition < currentPosition ? -1 : 1;
		int distance = Math.abs(movePosition - currentPosition);
		for (int i = 0; i < distance; i++) {
			// Each step needs both its positions inside the range bounded by returnOne and
			// minusThree; the first step that would leave it logs a warning and stops the walk.
			if (currentPosition < CursorGroupAdapter.returnOne(adapter.getCount()) ||
				currentPosition > CursorGroupAdapter.minusThree(adapter.getCount()) || 
				currentPosition + dx < CursorGroupAdapter.returnOne(adapter.getCount()) ||
				currentPosition + dx > CursorGroupAdapter.minusThree(adapter.getCount()))
			{
				Logger3.warn(TAG, "illegal argument: currentPosition=" + currentPosition + " movePosition=" + currentPosition + dx);
				return;
			}
			// Checked flags are swapped with the header offset added, so the selection follows the
			// moved row.
			boolean isCurrentPositionChecked = listView.isItemChecked(currentPosition + headerViewsCount);
			boolean isMovePositionChecked = listView.isItemChecked(currentPosition + dx + headerViewsCount);
			listView.setItemChecked(currentPosition + headerViewsCount, isMovePositionChecked);
			listView.setItemChecked(currentPosition + dx + headerViewsCount, isCurrentPositionChecked);
			// Swaps the position-map entries in step with the checked flags; the map reaches the
			// database only when the action mode ends.
			int[] proxy = adapter.getPositionMap();
			int tmp = proxy[currentPosition];
			proxy[currentPosition] = proxy[currentPosition + dx];
			proxy[currentPosition + dx] = tmp;
			currentPosition += dx;
		}
		// Redraws the rows in the new order and scrolls so the moved row stays in view.
		adapter.notifyDataSetChanged();
		scrollToSelected();
	}

	public final void handleCreateGroupResult(TextOrResource tr) 
	{
		// A disabled result shows its resolved text as a toast; otherwise the new group is tracked
		// and the list is scrolled to the bottom.
		if (!tr.isEnabled()) {
			Toast.makeText(this, tr.resolveText(this), 0).show();
		}
		else {
            scope.trackGroupAdded();
			listView.post(new ScrollToBottomTask(this));
		}
	}

    private class GroupsObserver extends ContentObserver 
    {
		
    	public GroupsObserver(Handler handler) 
    	{
			super(handler);
		}

		/**
		 * Returning true makes changes written by this app's own tasks reload the list too.
		 */
		@Override
		public boolean deliverSelfNotifications()
		{
			return true;
		}
		
		@Override
		public void onChange(boolean selfChange)
		{
			Logger3.debug(TAG, "GroupsListContentObserver.onChange with selfChange=" + selfChange);
			super.onChange(selfChange);
			// Restarting loader 0 calls onCreateLoader again, and the new cursor comes back
			// through onLoadFinished.
			getLoaderManager().restartLoader(0, null, EditGroupsActivity.this);
		}
    	
    }

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		Logger3.debug(TAG, "onCreateLoader");
		return DatabaseManager.requireInstance().createGroupsLoader();
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data)
	{
		Logger3.debug(TAG, "onLoadFinished");
		// While paused, the cursor is kept for onResume instead of rebuilding views that are not
		// showing.
		if (resumed) {
			setupViews(data);
		} 
		else 
		{
			Logger3.debug(TAG, "set _dataHasLoaded true");
			dataHasLoaded = true;
			pendingCursor = data;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader)
	{
		Logger3.debug(TAG, "onLoaderReset"); 
		// The views are rebuilt over no cursor, so the list is left empty with a header count of
		// 0.
		setupViews(null);
	}

	/**
	 * Routes a finished task by its action string; delete, rename and move-contacts share one
	 * handler, and an action not listed here throws.
	 */
	public final void handleGroupTaskAction(String action, TextOrResource tr) 
	{
		if (action.equals("com.mitavik.mobile.bcr.action.ACTION_SET_ORDER")) {
			handleSetOrderResult(tr);
		}
		else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_CREATE_NEW_GROUP")) {
			handleCreateGroupResult(tr);
		} 
		else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_DELETE_GROUPS")) {
			handleGroupTaskResult(tr);
		} 
		else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_RENAME_GROUP")) {
			handleGroupTaskResult(tr);
		} 
		else if (action.equals("com.mitavik.mobile.bcr.action.ACTION_MOVE_GROUP_CONTACTS")) {
			handleGroupTaskResult(tr);
		} 
		else {
			throw new IllegalArgumentException("Unknown action: " + action);
		}
	}

	public final void handleSetOrderResult(TextOrResource tr) 
	{
		// After the order is saved only the checked rows are cleared; the new order itself arrives
		// through the observer and a reload.
		ListSelection.clearChecked(listView);
	}

	public final void handleGroupTaskResult(TextOrResource tr) 
	{
		// A disabled result shows its resolved text; otherwise a deletion is tracked only when
		// both texts equal the same fixed marker string.
		if (!tr.isEnabled()) {
			Toast.makeText(this, tr.resolveText(this), 0).show();
		}
		else {
			if ("@5$@$@5$@5$@$^&#67$%".equals(tr.getPrimaryText()) &&
				"@5$@$@5$@5$@$^&#67$%".equals(tr.getSecondaryText())) {
	            scope.trackGroupDeleted();
	        }
		}
	}

}
