/*
 * Shows one stored business-card contact and the actions on it: the contact id comes from the
 * launching intent, a content observer watches that contact's row and the contacts URI, and the
 * data pages (phone, email, website, address, notes, social) are built from `contactData` Bundles
 * split by MIME type while a `ContactLoader` fills them asynchronously. Menu actions are consumed
 * without effect until `editable` is true. Saving to the system address book runs permission
 * check, then a stored default account or an account picker, then `SaveContactService`, behind a
 * non-cancelable progress dialog that `onActivityResult` dismisses. `onResume` replays work that
 * was flagged while the activity was paused or failed to load, and `onDestroy` clears the edited
 * mark that `onCreate` set in `contactStorage`.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.SaveContactService;
import com.mitavik.mobile.bcr.tasks.GroupTaskProgressActivity;
import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceExportActivity;
import com.mitavik.mobile.bcr.ui.widget.ScrollingTabsView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AccountPickerDialog;
import unnamed.Account2;
import unnamed.AccountStore;
import unnamed.AccountUris;
import unnamed.AddressFragment;
import unnamed.Analytics;
import unnamed.Analytics2;
import unnamed.BaseActivity;
import unnamed.CardContactSync;
import unnamed.ConfirmDialog;
import unnamed.ContactActionListener;
import unnamed.ContactDataConverter;
import unnamed.ContactEditListener;
import unnamed.ContactLoader;
import unnamed.ContactStorageException;
import unnamed.ContactsUriProvider;
import unnamed.ContentChangeRunnable;
import unnamed.DatabaseManager;
import unnamed.DataPagerAdapter;
import unnamed.DialogCallback;
import unnamed.EditContactActivity2;
import unnamed.EmailListFragment;
import unnamed.EmailTaskFactory;
import unnamed.ErrorDialog;
import unnamed.GroupsUri;
import unnamed.GroupMembership;
import unnamed.IntentUtils;
import unnamed.LifecycleBus;
import unnamed.LoaderCallbacksImpl;
import unnamed.Logger3;
import unnamed.NotesFragment;
import unnamed.PhoneFragment;
import unnamed.PhotoPagerAdapter;
import unnamed.ProgressDialog2;
import unnamed.SchedulerProvider;
import unnamed.ScopeManager;
import unnamed.SendMethod;
import unnamed.PrepareSmsDataTask;
import unnamed.SendMethodDialog;
import unnamed.SendMethodFilter;
import unnamed.SmsPermissions;
import unnamed.SocialFragment;
import unnamed.SocialIntentFactory;
import unnamed.SocialNetwork;
import unnamed.Switchable;
import unnamed.ToastHelper;
import unnamed.Tracker2;
import unnamed.ViewPagerHelper;
import unnamed.WebsiteFragment;

public class ContactCardActivity extends BaseActivity implements SendMethodDialog.Listener, ContactEditListener,
        ContactActionListener, PhoneFragment.Listener, EmailListFragment.EmailActionListener,
        WebsiteFragment.Listener, AddressFragment.Listener, NotesFragment.Listener, SocialFragment.Listener,
        AccountPickerDialog.Callback, DialogCallback.Listener, PhotoPagerAdapter.Listener {
    private static final String TAG = "ContactCardActivity";

    /**
     * Action of the intent built by `createViewIntent`; that intent is also restricted to this
     * app's package.
     */
    private static final String ACTION_VIEW_CONTACT = "com.mitavik.mobile.bcr.VIEW_CONTACT";
    /**
     * Extra key holding the contact id; it is package-private, and `readContactId` reads it.
     */
    static final String EXTRA_CONTACT_ID = "com.mitavik.mobile.bcr.CONTACT_ID";

    /**
     * Fragment tags for the dialogs; the callbacks below branch on `getTag()`, so every dialog
     * must be shown with one of these tags.
     */
    private static final String DIALOG_DELETE_CONTACT = "DIALOG_DELETE_CONTACT";
    private static final String DIALOG_SMS_ERROR = "DIALOG_SMS_ERROR";
    private static final String DIALOG_LITE_WARNING = "DIALOG_LITE_WARNING";
    private static final String DIALOG_SELECT_ACCOUNT = "DIALOG_SELECT_ACCOUNT";
    private static final String DIALOG_WRITE_CONTACT_PERMISSION_DENIED = "DIALOG_WRITE_CONTACT_PERMISSION_DENIED";
    private static final String DIALOG_SELECT_SEND_METHOD = "DIALOG_SELECT_SEND_METHOD";

    /**
     * Tag of the saving progress dialog, shown by `saveWithAccount` and looked up again by
     * `onActivityResult` to dismiss it.
     */
    public static final String DIALOG_SAVING = "DIALOG_SAVING";

    /**
     * Request codes: the first goes to `SaveContactService`, the second to `ChoiceGroupActivity`,
     * and both are matched in `onActivityResult`.
     */
    private static final int ACTIVITY_SAVE_TO_CONTACTS = 1;
    private static final int ACTIVITY_ASSIGN_TO_GROUP = 2;

    /**
     * Front and back image URIs handed to the editor builders together with `contactData`.
     */
    public Uri photoUri;
    public Uri backPhotoUri;
    public ViewPager photoPager;
    public PhotoPagerAdapter photoAdapter;

    public final int flags = 0;

    public ViewPager dataPager;
    public DataPagerAdapter dataAdapter;
    public ScrollingTabsView tabsView;

    /**
     * Starts false; while false, every menu item except Up is swallowed by
     * `onOptionsItemSelected`.
     */
    public boolean editable = false;

    public String contactName;

    public TextView nameView;
    public String contactCompany;
    public TextView organizationView;
    public String contactTitle;
    public TextView jobTitleView;

    public boolean resumed = false;
    /**
     * Set while paused so that `onResume` rebuilds the data pages from `contactData` and refreshes
     * `photoAdapter`, which must already exist at that point.
     */
    public boolean dataChangedWhilePaused = false;
    /**
     * When set, the next `onResume` clears it and starts `loadContact` again.
     */
    public boolean loadFailed = false;
    @Inject
    public SendMethodFilter sendMethodFilter;
    @Inject
    public Switchable permissionHelper;
    /**
     * `onCreate` sets this to whether there was no saved state, so a recreated activity skips one
     * screen-tracking call. For example, after a configuration change the first `onStart` does not
     * track, then resets the flag, so later starts do track.
     */
    public boolean firstStart = true;

    /**
     * All data rows of the contact as Bundles; `setupDataPages` splits them by MIME type, and the
     * editor and `SaveContactService` receive the whole list.
     */
    public ArrayList<Bundle> contactData;
    public String contactId;
    /**
     * Passed as the group name to the editor builders; `AddToContactsTask` overwrites it from its
     * background thread with the title returned by `getGroupTitle`.
     */
    public String contactGroupId;
    public PhotoContentObserver contactObserver;
    /**
     * Set by `onEditingStarted`; `onEditingFinished` reloads the contact only if it is still set,
     * then clears it.
     */
    public boolean reloadOnNextChange = false;

    @Inject
    public Analytics2 analytics;

    @Inject
    public CardContactSync contactStorage;

    @Inject
    public SchedulerProvider contactSaver;

    /**
     * Disposed in `onDestroy`.
     */
    public LifecycleBus lifecycleBus = new LifecycleBus();

    /**
     * Ignores the saved state and reads only the intent extra; returns false when the extra is
     * missing.
     */
    private boolean readContactId(final Bundle state) {
        final Intent intent = getIntent();
        contactId = intent.getStringExtra(EXTRA_CONTACT_ID);
        return contactId != null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Logger3.debug(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // The members (contactStorage, analytics...) are set before the first of them is used below.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        Tracker2.registerListener(this);

        // Without an id there is nothing to show, so the activity finishes before any layout or
        // observer is set up.
        if (!readContactId(savedInstanceState)) {
            finish();
            return;
        }

        setContentView(R.layout.contact_card_view);
        enableHomeUp();

        // `Long.parseLong` throws on a non-numeric id, so ids must be decimal strings; for example
        // "42" gives the content URI with "/42" appended.
        final Uri uri = ContentUris.withAppendedId(AccountUris.getContentUri(this), Long.parseLong(contactId));
        // One observer, with a Handler on the main looper, watches both the single contact row and
        // the contacts URI; passing false means only those exact URIs notify it.
        contactObserver = new PhotoContentObserver(new Handler());
        getContentResolver().registerContentObserver(uri, false, contactObserver);
        getContentResolver().registerContentObserver(ContactsUriProvider.getContentUri(this), false, contactObserver);

        // Order matters: views must exist before `setupDataPages` uses `dataPager` and `tabsView`,
        // and `setupViews` attaches the adapter that `setupDataPages` just created. The empty list
        // lets the pages exist before `loadContact` delivers the data.
        findViews();
        setupDataPages(new ArrayList<Bundle>());
        setupViews();
        loadContact();
        // Marks the contact as being edited in `contactStorage`; `onDestroy` clears the mark. A
        // storage failure is only logged.
        try {
            contactStorage.setEdited(contactId, true);
        } catch (ContactStorageException e) {
            Logger3.warning(TAG, "onCreate failed", e);
        }

        firstStart = savedInstanceState == null;
    }

    /**
     * Collapses bursts of change notifications into one delayed run of `ContentChangeRunnable`.
     */
    public class PhotoContentObserver extends ContentObserver {
        public final ContactCardActivity activity = ContactCardActivity.this;
        public final Runnable runnable;
        public Handler handler;

        public PhotoContentObserver(final Handler handler) {
            super(handler);
            this.handler = handler;
            this.runnable = new ContentChangeRunnable(this);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(final boolean selfChange) {
            super.onChange(selfChange);
            // Removing every pending post before posting again restarts the 1000 ms delay. For
            // example, changes at 0, 300 and 800 ms give one run at about 1800 ms.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            analytics.trackCardScreen();
        } else {
            firstStart = true;
        }
    }

    public final void findViews() {
        photoPager = (ViewPager) findViewById(R.id.vp_image_pager);

        final View scrollingLayout = findViewById(R.id.ScrollingTabsLayout);
        // The cast requires the tab background resource to be a bitmap; it is tiled in both
        // directions with an alpha taken from an integer resource.
        final BitmapDrawable tileDrawable = (BitmapDrawable) getResources().getDrawable(
                R.drawable.background_tab_host);
        tileDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tileDrawable.setAlpha(getResources().getInteger(R.integer.tab_host_background_opacity));
        scrollingLayout.setBackgroundDrawable(tileDrawable);

        tabsView = (ScrollingTabsView) findViewById(R.id.scrollingTabHost);
        dataPager = (ViewPager) findViewById(R.id.pager);

        nameView = (TextView) findViewById(R.id.contact_name);
        organizationView = (TextView) findViewById(R.id.contact_organization_company_name);
        jobTitleView = (TextView) findViewById(R.id.contact_organization_job_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // Applies data that arrived while paused: pages are rebuilt from the current
        // `contactData`, reattached to the pager, and the photo pages are refreshed.
        if (dataChangedWhilePaused) {
            dataChangedWhilePaused = false;
            setupDataPages(contactData);
            setupPager();
            photoAdapter.refresh();
        }
        if (loadFailed) {
            loadFailed = false;
            loadContact();
        }
        ViewPagerHelper.reset(dataPager);
    }

    @Override
    public void onPause() {
        Logger3.debug(TAG, "onPause");
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        Logger3.debug(TAG, "onDestroy()");
        super.onDestroy();
        // Unregisters the observer, then clears the edited mark and removes the entry from
        // `contactStorage`; storage errors are only logged.
        lifecycleBus.dispose();
        getContentResolver().unregisterContentObserver(contactObserver);
        try {
            contactStorage.setEdited(contactId, false);
            contactStorage.deleteContact(contactId);
        } catch (ContactStorageException e) {
            Logger3.warning(TAG, "onCreate failed", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Clearing first leaves only the items from `R.menu.card`, whatever the superclass added.
        menu.clear();
        getMenuInflater().inflate(R.menu.card, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Logger3.trace(TAG, "onOptionsItemSelected");

        final int id = item.getItemId();

        // Up is handled before the `editable` check, so it works even while other actions are
        // blocked.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        if (!editable) {
            // Actions are ignored until the contact allows editing.
            return true;
        }

        if (id == R.id.menu_edit || id == R.id.menu_edit_in_menu) {
            openEditor();
            return true;
        }

        if (id == R.id.menu_send || id == R.id.menu_send_in_menu) {
            showSendDialog();
        } else if (id == R.id.menu_save_to_contacts) {
            return saveToContacts();
        } else if (id == R.id.menu_move_to_group) {
            try {
                // The group list becomes an array for the picker, whose choice comes back under
                // `ACTIVITY_ASSIGN_TO_GROUP`; on a storage error no picker opens, but the item
                // still counts as handled.
                final List<GroupsUri.Group> groupList = DatabaseManager.requireInstance().getGroupList();
                final GroupsUri.Group[] groups = groupList.toArray(new GroupsUri.Group[groupList.size()]);
                ChoiceGroupActivity.start(this, ACTIVITY_ASSIGN_TO_GROUP, groups);
            } catch (final ContactStorageException e) {
                Logger3.warning(TAG, "onOptionsItemSelected failed", e);
            }
            return true;
        } else if (id == R.id.menu_delete) {
            // Deletion only happens after confirmation, in `onConfirm`.
            final ConfirmDialog dialog = ConfirmDialog.createWithResourceMessage(this, R.string.dialog_delete,
                    R.string.dialog_delete_contact_message);
            dialog.show(getFragmentManager(), DIALOG_DELETE_CONTACT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the send options in `SendMethod` enum order, keeps SMS only when the device can send
     * SMS, then lets `sendMethodFilter` narrow the list before the dialog shows it.
     */
    public final void showSendDialog() {
        final List<SendMethod> methods = new ArrayList<SendMethod>();
        for (final SendMethod method : SendMethod.values()) {
            if (method.equals(SendMethod.SMS)) {
                if (SmsPermissions.canSendSms(this)) {
                    methods.add(method);
                }
            } else {
                methods.add(method);
            }
        }
        final List<SendMethod> filter = sendMethodFilter.filter(methods);
        SendMethodDialog.newInstance(this, R.string.dialog_title_send_one,
                filter.toArray(new SendMethod[filter.size()])
        ).show(getFragmentManager(), DIALOG_SELECT_SEND_METHOD);
    }

    @Override
    public void onItemChosen(final DialogFragment fragment, final int index, final Object data) {
        final String tag = fragment.getTag();
        if(DIALOG_SELECT_SEND_METHOD.equals(tag)) {
            final SendMethod method = (SendMethod) data;
            // `data` is the chosen `SendMethod`; an unknown method or dialog tag throws
            // `IllegalStateException`.
            switch (method) {
                case SALESFORCE:
                    analytics.trackSfExportInitiated("Card");
                    startActivity(SalesforceExportActivity.createIntent(this, contactId));
                    break;
                case SMS:
                    // SMS and email both go through `GroupTaskProgressActivity` with a one-element
                    // list of ids built from this contact.
                    GroupTaskProgressActivity.startForResult(this, PrepareSmsDataTask.createSmsIntent(contactId), -1);
                    break;
                case EMAIL:
                    GroupTaskProgressActivity.startForResult(this, EmailTaskFactory.createIntent(new String[] {
                            contactId
                    }), -1);
                    break;
                default:
                    throw new IllegalStateException("Unknown SendMethod: " + method);
            }
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }

    @Override
    public void onConfirm(final DialogFragment dialog) {
        final String tag = dialog.getTag();
        // The activity finishes first, and the delete then runs on an `AsyncTask` with the current
        // `contactId`.
        if (DIALOG_DELETE_CONTACT.equals(tag)) {
            finish();
            new DeleteContactTask().execute(contactId);
        } else if(DIALOG_WRITE_CONTACT_PERMISSION_DENIED.equals(tag)) {
            // Positive answer in the permission-denied dialog opens the app's settings so that the
            // contacts permissions can be granted there.
            SmsPermissions.openAppSettings(getApplicationContext());
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogDismissed(final DialogFragment dialog) {
        // Do nothing
    }

    @Override
    public void onDialogCancelled(final DialogFragment dialog) {
        final String tag = dialog.getTag();
        // Cancels of the informational dialogs are ignored, and unknown tags are ignored too. Only
        // `DIALOG_SAVING` is forwarded.
        if (DIALOG_DELETE_CONTACT.equals(tag) ||
                DIALOG_SMS_ERROR.equals(tag) ||
                DIALOG_LITE_WARNING.equals(tag)) {
            // do nothing;
        } else if(DIALOG_WRITE_CONTACT_PERMISSION_DENIED.equals(tag)) {
            // do nothing
        } else if (DIALOG_SAVING.equals(tag)) {
            // ProgressDialog2 reports its cancel here.
            onProgressDialogCancel(dialog);
        }
    }

    public void onProgressDialogCancel(final DialogFragment dialog) {
        final String tag = dialog.getTag();
        // `saveWithAccount` shows this dialog as non-cancelable, so reaching here is logged as an
        // error instead of being acted on; any other tag throws.
        if (DIALOG_SAVING.equals(tag)) {
            Logger3.error(TAG, "onProgressDialogCancel", new IllegalStateException(
                    "onProgressDialogCancel called for uncancelable DIALOG_SAVING fragment"));
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }

    public static Intent createViewIntent(final Context context, final String contactId) {
        // The contact id also becomes the authority of a "package" URI, so intents for different
        // contacts differ under `Intent.filterEquals`, which ignores extras.
        return new Intent(ACTION_VIEW_CONTACT)
                .setData(new Uri.Builder().scheme("package").encodedAuthority(contactId).build())
                .putExtra(EXTRA_CONTACT_ID, contactId).setPackage(context.getPackageName());
    }

    public static void startContactView(final Context context, final String savedContactId) {
        context.startActivity(createViewIntent(context, savedContactId));
    }

    @Override
    public void onPhoneAction(final String title, final String number) {
        if (SmsPermissions.canSendSms(this)) {
            // The number is URI-encoded, for example "+1 555" becomes "%2B1%20555". Without SMS
            // support, an error dialog is shown instead.
            final Uri uri = Uri.parse("smsto:" + Uri.encode(number));
            // Before KitKat the number is also sent in the "address" extra of a view intent with
            // the MMS/SMS type; from KitKat on, `ACTION_SENDTO` with the `smsto:` URI is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                final Intent smsIntent = new Intent(Intent.ACTION_VIEW, uri);
                smsIntent.putExtra("address", number);
                smsIntent.setType("vnd.android-dir/mms-sms");
                startActivity(smsIntent);
            } else {
                final Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(uri);
                startActivity(smsIntent);
            }
        } else {
            ErrorDialog.newInstance(R.string.dialog_title_error, R.string.dialog_message_sms_not_available)
                    .show(getFragmentManager(), DIALOG_SMS_ERROR);
        }
    }

    @Override
    public void onCallAction(final String title, final String number) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final Uri uri = Uri.parse("tel:" + number);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onSocialAction(final String title, final Pair<String, String> userUri,
            final SocialNetwork network) {
        if (reloadOnNextChange &&
                (network == SocialNetwork.TWITTER || network == SocialNetwork.LINKED_IN)) {
            ErrorDialog.newInstance(R.string.dialog_title_limited_feature,
                    R.string.dialog_message_limited_feature).show(getFragmentManager(),
                            DIALOG_LITE_WARNING);
            analytics.trackPremiumAlertScreen();
        } else {
            IntentUtils.tryOpenUri(this, SocialIntentFactory.buildPairUri(this, network, userUri));
        }
    }

    @Override
    public void onWebsiteAction(final String title, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        final Uri uri = Uri.parse(url);
        IntentUtils.tryOpenUri(this, uri);
    }

    @Override
    public void onAddNoteRequested() {
        // Opens the editor on the note MIME type with an empty item type and the add-note flag
        // set.
        startEditorIntent(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, "", true);
    }

    @Override
    public void onEditContactRequested(final String mimeType, final String originalItemType) {
        startEditorIntent(mimeType, originalItemType, false);
    }

    public void onEditingStarted() {
        reloadOnNextChange = true;
    }

    public void onEditingFinished() {
        // Reloads only if editing was started through `onEditingStarted`, so a stray finish call
        // does not trigger a load.
        if (reloadOnNextChange) {
            loadContact();
        }
        reloadOnNextChange = false;
    }

    @Override
    public void onEmailAction(final String emailMimeType, final String address) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The `message/rfc822` type limits the chooser to mail handlers; the address goes in as a
        // one-element array because `EXTRA_EMAIL` expects a String array.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                address
        });
        startActivity(Intent.createChooser(intent, getString(R.string.mail_support_chooser_title)));
    }

    @Override
    public void onUriAction(final String dataItemType, final Uri uri) {
        IntentUtils.tryOpenUri(this, uri);
    }

    public final void setupViews() {
        setupPager();
        tabsView.setViewPager(dataPager);
    }

    public final void openEditor() {
        EditContactActivity2.EditContactIntentBuilder builder = new EditContactActivity2.EditContactIntentBuilder(
                this, photoUri, contactData, true);
        builder.setBackImageUri(backPhotoUri);
        builder.setContactId(contactId);
        builder.setGroupName(contactGroupId);
        builder.start(this);
    }

    public final void setupPager() {
        // `dataAdapter` must already have been built by `setupDataPages`; pages are 1 px apart.
        dataPager.setAdapter(dataAdapter);
        dataPager.setPageMargin(1);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // `item.id` becomes the task's second parameter, while `item.name` goes to
            // `GroupMembership`; analytics is recorded only when `addToGroup` returns true.
            case ACTIVITY_ASSIGN_TO_GROUP:
                // A cancelled group picker returns no intent: no group, the card stays as it was.
                final GroupsUri.Group item = data == null ? null : (GroupsUri.Group) data.getSerializableExtra("EXTRA_GROUP_ITEM");
                if (item != null) {
                    new AddToContactsTask().execute(contactId, item.id);
                    final boolean assigned = GroupMembership.addToGroup(this, item.name);
                     if(assigned) {
                         analytics.trackOwnCardAdded("Card");
                     }
                }
                break;
            case ACTIVITY_SAVE_TO_CONTACTS:
                // 2: saving failed, 1: contact saved
                if (resultCode == 2) {
                    // Each result code, known or not, falls through to dismissing the saving
                    // dialog, and `return` keeps this request code away from the superclass.
                    ToastHelper.postToMainLooper(this, R.string.toast_contact_save_failed, Toast.LENGTH_SHORT);
                } else if (resultCode == 1) {
                    Analytics.report();
                    ToastHelper.postToMainLooper(this, R.string.toast_contact_added, Toast.LENGTH_SHORT);
                } else {
                    Logger3.error(TAG, "", new IllegalArgumentException("Unknown result code: " + resultCode));
                }
                final DialogFragment fragment = (DialogFragment) getFragmentManager()
                        .findFragmentByTag(DIALOG_SAVING);
                fragment.dismiss();
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void setupPhotoPages(List<Uri> uris, boolean isEditable) {
        // Free mode is read from `permissionHelper` and handed to the adapter along with the
        // editable flag; the circle indicator follows the photo pager.
        boolean isInFreeMode = permissionHelper.isSelected();
        photoAdapter = new PhotoPagerAdapter(this, uris, isInFreeMode, isEditable);
        photoPager.setAdapter(photoAdapter);
        CirclePageIndicator circleIndicator = (CirclePageIndicator) findViewById(R.id.view_pager_indicator);
        circleIndicator.setViewPager(photoPager);
    }

    public final void setupDataPages(final ArrayList<Bundle> arrayList) {
        // Always six pages in a fixed order, each holding under "KEY_DATA" only the rows of its
        // MIME type; the social page receives the structured-name rows.
        dataAdapter = new DataPagerAdapter(this, dataPager);
        Bundle arguments;

        arguments = new Bundle();
        arguments.putParcelableArrayList("KEY_DATA",
                ContactDataConverter.filterByMimeType(arrayList, Phone.CONTENT_ITEM_TYPE));
        dataAdapter.addPage(PhoneFragment.class, arguments, R.drawable.icon_phone);

        arguments = new Bundle();
        arguments.putParcelableArrayList("KEY_DATA",
                ContactDataConverter.filterByMimeType(arrayList, Email.CONTENT_ITEM_TYPE));
        dataAdapter.addPage(EmailListFragment.class, arguments, R.drawable.icon_email);

        arguments = new Bundle();
        arguments.putParcelableArrayList("KEY_DATA",
                ContactDataConverter.filterByMimeType(arrayList, Website.CONTENT_ITEM_TYPE));
        dataAdapter.addPage(WebsiteFragment.class, arguments, R.drawable.icon_website);

        arguments = new Bundle();
        arguments.putParcelableArrayList("KEY_DATA",
                ContactDataConverter.filterByMimeType(arrayList, StructuredPostal.CONTENT_ITEM_TYPE));
        dataAdapter.addPage(AddressFragment.class, arguments, R.drawable.icon_address);

        arguments = new Bundle();
        arguments.putParcelableArrayList("KEY_DATA",
                ContactDataConverter.filterByMimeType(arrayList, Note.CONTENT_ITEM_TYPE));
        dataAdapter.addPage(NotesFragment.class, arguments, R.drawable.icon_notes);

        arguments = new Bundle();
        arguments.putParcelableArrayList("KEY_DATA",
                ContactDataConverter.filterByMimeType(arrayList, StructuredName.CONTENT_ITEM_TYPE));
        dataAdapter.addPage(SocialFragment.class, arguments, R.drawable.icon_social);

        // Restores the tab position, so a rebuild in `onResume` keeps the user on the same page.
        dataPager.setCurrentItem(tabsView.getPosition());
    }

    @Override
    public void onImageClick(Uri path) {
        try {
            // Any exception while opening the fullscreen image is logged, and the card stays open.
            CardImageDemoActivity.start(this, path);
        } catch (Exception e) {
            Logger3.error(TAG, "Failed to demonstrate image in fullscreen", e);
        }
    }

    public final ContactLoader.Callbacks createLoaderCallbacks() {
        return new LoaderCallbacksImpl(this);
    }

    public final void loadContact() {
        // Starts a new asynchronous loader each call; it is called from `onCreate`, from
        // `onResume` after a failed load, and from `onEditingFinished`.
        new ContactLoader(this, createLoaderCallbacks()).execute(contactId);
    }

    /**
     * Same as `openEditor`, but also sets the MIME and item type and the add-note flag; the edit
     * and add-note callbacks go through here.
     */
    public final void startEditorIntent(String mime, String type, boolean addNote) {
        EditContactActivity2.EditContactIntentBuilder builder = new EditContactActivity2.EditContactIntentBuilder(
                this, photoUri, contactData, true);
        builder.setBackImageUri(backPhotoUri);
        builder.setContactId(contactId);
        builder.setGroupName(contactGroupId);
        builder.setMimeAndItemType(mime, type);
        builder.setAddNote(addNote);
        builder.start(this);
    }

    public void enableHomeUp() {
        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Runs on a background thread with the contact id and the group id; on a storage error it
     * launches `WaitingSdcardActivity` with the activity title.
     */
    private class AddToContactsTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... params) {
            try {
                final String contactId = params[0];
                final String groupName = params[1];

                final DatabaseManager instance = DatabaseManager.requireInstance();
                instance.assignContactToGroup(contactId, groupName);
                contactGroupId = instance.getGroupTitle(groupName);
            } catch (ContactStorageException e) {
                WaitingSdcardActivity.launch(ContactCardActivity.this, (String) getTitle());
            }
            return null;
        }
    }

    private class DeleteContactTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... contactIds) {
            try {
                final String contactId = contactIds[0];
                final DatabaseManager instance = DatabaseManager.requireInstance();
                // Analytics is reported only when the delete succeeds; failures are logged and the
                // activity is already finishing.
                instance.deleteContact(contactId, true);
                Analytics.report();
            } catch (ContactStorageException e) {
                Logger3.error(TAG, "delete task failed", e);
            }
            // Do nothing on error
            return null;
        }
    }

    public final void saveWithAccount(final Account2 account) {
        String groupTitle = null;
        try {
            // A failed lookup leaves the group title null, and saving still proceeds.
            groupTitle = DatabaseManager.requireInstance().getGroupTitleForContact(contactId);
        } catch (ContactStorageException e) {
            Logger3.warning(TAG, "getContactGroupName failed", e);
        }
        // The service is started with `ACTIVITY_SAVE_TO_CONTACTS`, whose result codes
        // `onActivityResult` handles.
        SaveContactService.saveToContacts(this, contactData, account, groupTitle,
                ACTIVITY_SAVE_TO_CONTACTS, 0, 0);

        final ProgressDialog2 dialog = ProgressDialog2.newInstance(this, R.string.dialog_saving);
        // Non-cancelable so the dialog stays until `onActivityResult` dismisses it.
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), DIALOG_SAVING);
    }

    public final boolean checkContactPermissions() {
        // From Android M on, both read and write contacts permissions are needed. If either is
        // missing, both are requested with code 77 and false is returned, so the save resumes only
        // in `onRequestPermissionsResult`. Below M they are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] {
                        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
                }, 77);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 77) {
            // Indices 0 and 1 follow the order in which the permissions were requested; when both
            // are granted, the whole save flow restarts. Otherwise a dialog explains the denial.
            if (grantResults.length >= 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                saveToContacts();
            } else {
                final String message = getString(R.string.write_contacts_permissions_denied_message);
                ConfirmDialog confirmDialog = ConfirmDialog.createWithButtons(this,
                        R.string.write_contacts_permissions_denied_title, message,
                        R.string.write_contacts_permissions_denied_positive,
                        R.string.write_contacts_permissions_denied_negative);
                confirmDialog.show(getFragmentManager(), DIALOG_WRITE_CONTACT_PERMISSION_DENIED);
            }
        }
    }

    public final boolean saveToContacts() {
        final String keyAccount = getString(R.string.key_use_default_account);
        final String selectedItem = getString(R.string.key_default_account);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (checkContactPermissions()) {
            // The stored default account is used only when the preference is on and the account
            // can be found. For example, the preference is on but `getDefaultAccount` returns
            // null, so the picker is shown.
            if (prefs.getBoolean(keyAccount, false) ) {
                    Account2 account = AccountStore.getDefaultAccount(this, selectedItem);
                    if(account != null) {
                        saveWithAccount(account);
                        return true;
                    }
            }
            AccountPickerDialog.newInstance().show(getFragmentManager(), DIALOG_SELECT_ACCOUNT);
        }
        // Returns true on every path, including when permissions were just requested or the picker
        // was shown.
        return true;
    }

    @Override
    public void onAccountSelected(final String tag, final int which, final Account2 account,
            final boolean remember) {
        if (DIALOG_SELECT_ACCOUNT.equals(tag)) {
            // When the user asks to remember the choice, the account is stored as the default
            // before saving with it.
            if(remember) {
                AccountStore.setDefaultAccount(this, account);
            }
            saveWithAccount(account);
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }
}
