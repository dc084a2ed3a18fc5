/*
 * Lists cards through a LoaderManager loader whose cursor DatabaseManager builds from two pieces
 * of shared state: groupId, which is null for all groups, and query. Choosing a group in the
 * action bar list or changing the search restarts loader 0, and onLoadFinished swaps the new
 * cursor into the adapter. A long press opens a selection mode whose move and delete actions go
 * through dialogs. The dialogs carry the checked ids in their arguments and answer through
 * onItemChosen and onConfirm, which start a bulk task. The sync methods at the end only change
 * views; subclasses decide when to call them.
 */
package unnamed;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.app.LoaderManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.arellomobile.mvp.MvpActivity;
import com.mitavik.mobile.bcr.ui.activity.OpenSystemCameraActivity;
import com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity;
import com.mitavik.mobile.bcr.cardholder.EditGroupsActivity;
import com.mitavik.mobile.bcr.tasks.GroupTaskProgressActivity;
import com.mitavik.mobile.bcr.vcard.VCardExportActivity;
import com.mitavik.mobile.bcr.vcard.VCardImportActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.more.CustomMoreActivity;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The card holder: the cards of the chosen group from the card database, a search field, pull to
 * sync and the sync status. Subclasses add the presenter and the premium views.
 */
public abstract class ContactsActivity extends MvpActivity implements ActionBar.OnNavigationListener,
        View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener,
        SendMethodDialog.Listener, ContactEditListener {

    public static final String TAG = "ContactsActivity";
    /**
     * ACTION_VIEW_CONTACT and EXTRA_CONTACT_ID make up the intent that openContact sends, limited
     * to this package.
     */
    private static final String ACTION_VIEW_CONTACT = "com.mitavik.mobile.bcr.VIEW_CONTACT";
    private static final String EXTRA_CONTACT_ID = "com.mitavik.mobile.bcr.CONTACT_ID";
    /**
     * Holds the action bar navigation index across recreation; initialize reads it back.
     */
    private static final String KEY_GROUP_POSITION = "com.mitavik.mobile.bcr.KEY_GROUP_POSITION";
    /**
     * Checked ids are stored in the dialog's arguments so they are still at hand when the dialog
     * answers, whatever became of the list's checks meanwhile; fragment arguments also survive the
     * dialog's recreation.
     */
    private static final String KEY_CONTACTS_IDS = "com.mitavik.mobile.bcr.KEY_CONTACTS_IDS";
    /**
     * These tags tell the shared listener methods which dialog is answering.
     */
    private static final String DIALOG_SELECT_GROUP = "DIALOG_SELECT_GROUP";
    private static final String DIALOG_DELETE_CONTACTS = "DIALOG_DELETE_CONTACTS";
    /**
     * Request code under which the bulk task progress screen is started.
     */
    private static final int REQUEST_GROUP_TASK = 1;

    /**
     * Taken from the root scope in initialize; its isSyncEnabled gates pull-to-refresh and the
     * sync progress view.
     */
    public CardsUploadApi syncSettings;
    public ListView contactsListView;
    public SwipeRefreshLayout refreshLayout;
    public TextView syncStatusView;
    public View syncProgressLayout;
    public View emptyView;
    public SimpleCursorAdapter contactsAdapter;
    public ArrayAdapter<String> groupsAdapter;
    /**
     * Entry i here is navigation position i + 1, because position 0 is the all-groups title.
     */
    public final List<GroupsUri.Group> groups = new ArrayList<>();
    /**
     * null selects every group; otherwise it holds the id of the chosen group.
     */
    public String groupId;
    public String query = "";
    /**
     * Set while the selection mode is open and null otherwise, so finishActionMode can end the
     * mode from outside.
     */
    public ActionMode actionMode;
    /**
     * Registered in onResume and unregistered in onPause, so it only hears connectivity changes
     * while the screen is in front.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this);

    /**
     * The card holder as the start and the other screens open it: it replaces the screens under it
     * (the splash, the onboarding), so Back from it leaves the app.
     */
    public static Intent createIntent(Context context) {
        // The component comes from NavigationHelper.HOME_ACTIVITY, since this abstract class
        // cannot be started itself. CLEAR_TASK only takes effect together with NEW_TASK.
        return new Intent().setComponent(new ComponentName(context, NavigationHelper.HOME_ACTIVITY))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Intent getIntent(Context context) {
        return createIntent(context);
    }

    /**
     * Static accessors over the activity's fields, for code that holds only a ContactsActivity
     * reference.
     */
    public static SpinnerAdapter getGroupsAdapter(ContactsActivity activity) {
        return activity.groupsAdapter;
    }

    public static void finishActionMode(ContactsActivity activity) {
        if (activity.actionMode != null) {
            // finish also runs onDestroyActionMode, which clears actionMode as well, and it ends
            // the list's checks.
            activity.actionMode.finish();
            activity.actionMode = null;
        }
    }

    public static void reloadContactsFor(ContactsActivity activity, String query) {
        activity.query = query;
        // restartLoader discards the current loader, so onCreateLoader builds a new one with the
        // new query.
        activity.getLoaderManager().restartLoader(0, null, activity);
    }

    public static ListView getContactsListView(ContactsActivity activity) {
        return activity.contactsListView;
    }

    public static SwipeRefreshLayout getRefreshLayout(ContactsActivity activity) {
        return activity.refreshLayout;
    }

    /** The presenter that drives the sync state of this screen. */
    public abstract Object getPresenter();

    /**
     * Called after each load with false and with whether the list is empty.
     */
    public abstract void updateListEmptyState(boolean itTooLong, boolean emptySign);

    /**
     * Called after every finished load, once the adapter holds the new cursor.
     */
    public abstract void onCardsChanged();

    /**
     * Pull-to-refresh reaches this method through onRefresh.
     */
    public abstract void performRefresh();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        // All view set-up must follow setContentView, since initialize looks the views up by id.
        initialize(savedInstanceState);
    }

    public void initialize(Bundle savedInstanceState) {
        syncSettings = ScopeManager.openScope("ROOT_SCOPE").getInstance(CardsUploadApi.class);
        contactsListView = (ListView) findViewById(R.id.contacts_listview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_contacts);
        syncStatusView = (TextView) findViewById(R.id.sync_status);
        syncProgressLayout = findViewById(R.id.sync_progress_layout);
        emptyView = findViewById(R.id.empty_contacts);

        // The cursor starts null and comes from the loader. It must have an _id column, whose
        // values become the row ids used by clicks and checks. Flag 0 leaves requerying to the
        // loader.
        contactsAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[] {"display_name", "organization_company"},
                new int[] {android.R.id.text1, android.R.id.text2}, 0);
        contactsListView.setAdapter(contactsAdapter);
        contactsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        contactsListView.setMultiChoiceModeListener(new SelectionModeListener());
        contactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's _id becomes the contact id passed on.
                openContact(String.valueOf(id));
            }
        });
        contactsListView.setOnScrollListener(new ListScrollListener(this));
        ((EditText) findViewById(R.id.edittext_key_search)).addTextChangedListener(new ContactsSearchWatcher(this));
        refreshLayout.setOnRefreshListener(this);
        // This is checked only here, so a later change to the sync setting does not reach the
        // switch until the screen is recreated.
        refreshLayout.setEnabled(syncSettings.isSyncEnabled());
        findViewById(R.id.button_take_photo).setOnClickListener(this);

        // Restores the group that was shown before; on a first start this is 0, all groups.
        setupGroups(savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_GROUP_POSITION));
        // initLoader reuses a loader that survived recreation, so a rotation does not run the
        // query again.
        getLoaderManager().initLoader(0, null, this);
    }

    /** The first entry of the groups list shows the cards of every group. */
    public final void setupGroups(int position) {
        // Rebuilt from scratch so that groups and titles stay aligned one position apart.
        groups.clear();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.activity_contacts_all_groups));
        try {
            for (GroupsUri.Group group : DatabaseManager.requireInstance().getGroupList()) {
                groups.add(group);
                titles.add(group.name);
            }
        } catch (ContactStorageException e) {
            // After a read error the list holds only the all-groups title, so every card stays
            // reachable.
            Logger3.error(TAG, "groups are not read", e);
        }
        groupsAdapter = new ArrayAdapter<>(getActionBar().getThemedContext(),
                android.R.layout.simple_spinner_dropdown_item, titles);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        // Clamped, so a saved position past the end becomes the last entry: position 4 becomes 2
        // when only two groups remain and titles has 3 entries.
        new ActionBarNavigationTask(this, Math.min(position, titles.size() - 1)).run();
    }

    public final void openContact(String contactId) {
        // The data URI uses the "package" scheme with the id as authority, and setPackage keeps
        // the intent inside this app.
        startActivity(new Intent(ACTION_VIEW_CONTACT)
                .setData(new Uri.Builder().scheme("package").encodedAuthority(contactId).build())
                .putExtra(EXTRA_CONTACT_ID, contactId).setPackage(getPackageName()));
    }

    /** The ids of the checked cards, read before the action mode ends and clears them. */
    public final ArrayList<String> getCheckedContactIds() {
        ArrayList<String> ids = new ArrayList<>();
        // getCheckedItemIds needs stable ids, which the cursor adapter supplies from the _id
        // column.
        for (long id : contactsListView.getCheckedItemIds()) {
            ids.add(String.valueOf(id));
        }
        return ids;
    }

    /** A bulk task on the checked cards runs behind the progress screen; the list reloads itself. */
    public final void runGroupTask(Intent task) {
        // The mode is ended first, so the checks are not left standing behind the progress screen.
        finishActionMode(this);
        GroupTaskProgressActivity.startForResult(this, task, REQUEST_GROUP_TASK);
    }

    /** The checked cards go to a group chosen from the groups of the card holder. */
    public final void showMoveDialog() {
        // The all-groups entry is not offered, so choice i is groups[i].
        GroupsUri.GroupItem[] choices = new GroupsUri.GroupItem[groups.size()];
        for (int i = 0; i < choices.length; i++) {
            choices[i] = new GroupsUri.GroupItem(groups.get(i).id, groups.get(i).name, -1);
        }
        DialogFragment dialog = SendMethodDialog.newInstance(this, R.string.dialog_move_contacts_to, choices);
        // Requires newInstance to have set an arguments bundle; the ids ride in it back to
        // onItemChosen.
        dialog.getArguments().putStringArrayList(KEY_CONTACTS_IDS, getCheckedContactIds());
        dialog.show(getFragmentManager(), DIALOG_SELECT_GROUP);
    }

    public final void showDeleteDialog() {
        DialogFragment dialog = ConfirmDialog.createWithResourceMessage(this, R.string.dialog_delete,
                R.string.dialog_delete_contacts_message);
        dialog.getArguments().putStringArrayList(KEY_CONTACTS_IDS, getCheckedContactIds());
        dialog.show(getFragmentManager(), DIALOG_DELETE_CONTACTS);
    }

    @Override
    public void onItemChosen(DialogFragment fragment, int position, Object item) {
        // Only the move dialog is handled here; its item is a GroupItem whose key is the target
        // group.
        if (DIALOG_SELECT_GROUP.equals(fragment.getTag())) {
            runGroupTask(MoveContactsTask.createIntent(
                    fragment.getArguments().getStringArrayList(KEY_CONTACTS_IDS), ((GroupsUri.GroupItem) item).key));
        }
    }

    @Override
    public void onConfirm(DialogFragment fragment) {
        if (DIALOG_DELETE_CONTACTS.equals(fragment.getTag())) {
            // The ids come from the dialog's arguments, captured when the dialog was shown.
            runGroupTask(DeleteContactsAction.createDeleteIntent(fragment.getArguments().getStringArrayList(KEY_CONTACTS_IDS)));
        }
    }

    /**
     * Dismissing without confirming drops the ids, and nothing is changed.
     */
    @Override
    public void onDialogDismissed(DialogFragment fragment) {
    }

    /** A long press checks cards: they are moved to a group, deleted or sent by e-mail together. */
    private final class SelectionModeListener implements AbsListView.MultiChoiceModeListener {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            // Returning true keeps the mode open with this menu.
            getMenuInflater().inflate(R.menu.contacts_selection, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false because nothing in the menu changes while cards are checked.
            return false;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // After each change the title shows how many cards are checked, through the
            // format_selected string.
            mode.setTitle(String.format(getString(R.string.format_selected), contactsListView.getCheckedItemCount()));
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.menu_move) {
                showMoveDialog();
            } else if (item.getItemId() == R.id.menu_delete) {
                showDeleteDialog();
            } else if (item.getItemId() == R.id.menu_send) {
                ArrayList<String> ids = getCheckedContactIds();
                // Sending by e-mail needs no dialog, so the task starts at once with the ids as an
                // array.
                runGroupTask(EmailTaskFactory.createIntent(ids.toArray(new String[ids.size()])));
            }
            // Returns true for every item. Move and delete leave the mode open until a dialog
            // answer ends it through runGroupTask.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Also reached when finishActionMode calls finish.
            actionMode = null;
        }
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Position 0 maps to null, and position 2 maps to groups.get(1).id.
        String selected = itemPosition == 0 ? null : groups.get(itemPosition - 1).id;
        // Null-aware comparison: the list reloads, and any selection mode ends, only when the
        // group really changed.
        if (selected == null ? groupId != null : !selected.equals(groupId)) {
            groupId = selected;
            finishActionMode(this);
            getLoaderManager().restartLoader(0, null, this);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_contacts, menu);
        return true;
    }

    /**
     * The cards of the shown group go to a .vcf file; files found on the device are imported. The
     * settings, the groups and the More screen (other apps, contact, about) open from here too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit_groups) {
            EditGroupsActivity.start(this);
            return true;
        } else if (item.getItemId() == R.id.menu_import_vcard) {
            VCardImportActivity.start(this);
            return true;
        } else if (item.getItemId() == R.id.menu_export_vcard) {
            // Exports the rows currently loaded, so both the shown group and the search text
            // narrow the export.
            ArrayList<String> contactIds = new ArrayList<>();
            for (int i = 0; i < contactsAdapter.getCount(); i++) {
                contactIds.add(String.valueOf(contactsAdapter.getItemId(i)));
            }
            VCardExportActivity.launch(this, contactIds, 0, true);
            return true;
        } else if (item.getItemId() == R.id.menu_item_settings) {
            startActivity(SettingsActivity.createIntent(this));
            return true;
        } else if (item.getItemId() == R.id.menu_item_more) {
            startActivity(new Intent(this, CustomMoreActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that initialize can restore the same group, which setupGroups clamps if groups
        // were removed.
        outState.putInt(KEY_GROUP_POSITION, getActionBar().getSelectedNavigationIndex());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with onPause, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null groupId means all groups; the loader sorts with SortMode.LAST.
        return DatabaseManager.requireInstance().createContactSearchLoader(groupId, query, SortMode.LAST);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor leaves the old cursor open, because the loader owns it and closes it.
        contactsAdapter.swapCursor(data);
        // A null cursor counts as empty, the same as a cursor with no rows.
        boolean empty = data == null || data.getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        updateListEmptyState(false, empty);
        onCardsChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter lets go of the cursor before the loader closes it.
        contactsAdapter.swapCursor(null);
    }

    @Override
    public void onRefresh() {
        performRefresh();
    }

    /** The camera button photographs a new card's front side, with the device camera if so set. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_take_photo) {
            // The stored choice decides between the device camera and the app's own camera for the
            // front side.
            if (AccountStore.useSystemCamera(this)) {
                OpenSystemCameraActivity.start(this);
            } else {
                startActivity(CameraActivity.createIntent(this, new BusinessCardSideParams(BusinessCardSide.FRONT)));
            }
        }
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public TextView getSyncStatusView() {
        return syncStatusView;
    }

    public View getSyncProgressLayout() {
        return syncProgressLayout;
    }

    /** Connected: the sync progress shows while the sync runs. */
    public void beginLoading() {
        // The progress only shows when sync is enabled; otherwise it stays hidden even while
        // loading.
        syncProgressLayout.setVisibility(syncSettings.isSyncEnabled() ? View.VISIBLE : View.GONE);
    }

    public void endLoading() {
        syncProgressLayout.setVisibility(View.GONE);
        // Also stops the pull-to-refresh spinner, however the sync was started.
        refreshLayout.setRefreshing(false);
    }

    public void showSyncStatus() {
        // The status line takes the place of the progress view.
        syncProgressLayout.setVisibility(View.GONE);
        syncStatusView.setVisibility(View.VISIBLE);
    }

    public void showSyncResult() {
        syncStatusView.setVisibility(View.VISIBLE);
    }

    public void showStatusText(String message) {
        syncStatusView.setText(message);
    }

    /** The sync runs or stopped; subclasses hear of it through onSyncChanged. */
    public void setLoading(boolean loading) {
        if (loading) {
            beginLoading();
        } else {
            endLoading();
        }
        // The views change before the hook runs, so subclasses see them already updated.
        onSyncChanged(loading);
    }

    public void onSyncChanged(boolean inProgress) {
    }

    /**
     * The login check with sync off: a sync error code, no connection, or a sign-in that the sync
     * needs is told in the status line.
     */
    public void setButtons(boolean authorizeRequired, boolean loggedIn, boolean connected, int errorCode) {
        refreshLayout.setRefreshing(false);
        // The order of precedence is: error code, then no connection, then a required sign-in.
        // With errorCode 0, connected true, authorizeRequired true and loggedIn false, the sign-in
        // text is shown. When none of these applies, the previous text stays but is made visible.
        if (errorCode != 0) {
            showAutoStop(errorCode);
        } else if (!connected) {
            showStatusText(getString(R.string.activity_contacts_sync_no_connection));
        } else if (authorizeRequired && !loggedIn) {
            showStatusText(getString(R.string.activity_contacts_sync_sign_in));
        }
        syncStatusView.setVisibility(View.VISIBLE);
    }

    /** The sync stopped by itself with an error. */
    public void showAutoStop(int errorCode) {
        endLoading();
        // The error code is filled into the activity_contacts_sync_error message.
        showStatusText(getString(R.string.activity_contacts_sync_error, errorCode));
        syncStatusView.setVisibility(View.VISIBLE);
    }

    /** A step of the first-run hints is shown in the status line. */
    public void showStep(int tooltipRes) {
        // setText with an int takes it as a string resource id.
        syncStatusView.setText(tooltipRes);
        syncStatusView.setVisibility(View.VISIBLE);
    }
}
