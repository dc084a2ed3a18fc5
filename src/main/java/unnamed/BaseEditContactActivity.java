/*
 * Control runs from Save through saveContact and handleSaveMode, which may ask for a mode, to
 * saveContactWithAccount, which may ask for an account and resume from onAccountSelected. The
 * field saveMode carries the chosen mode across that account dialog. Saves are started through
 * SaveContactService with request codes, and onActivityResult closes the screen when the
 * card-holder save reports success. A premium subscription, opened in onCreate and disposed in
 * onDestroy, decides which modes the mode dialog offers and whether a new card uses up a free
 * card.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.SaveContactService;
import com.mitavik.mobile.bcr.ui.widget.ContactEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor screen of a card, a fresh scan or a saved one (the extras of
 * EditContactActivity2.EditContactIntentBuilder): its rows in a ContactEditor, saved on Save to the
 * card holder (SaveContactService) and, where the save mode says so, to the phone's contacts;
 * Cancel leaves without saving. The save mode comes from the settings; "always ask" asks here.
 */
public class BaseEditContactActivity extends BaseActivity {
    /**
     * Only a success with this code closes the screen and counts the card.
     */
    public static final int REQUEST_SAVE_TO_CARDHOLDER = 1;
    /**
     * A success with this code is otherwise ignored; a failure still shows the toast.
     */
    public static final int REQUEST_SAVE_TO_CONTACTS = 2;

    public ContactEditor editor;
    public Uri imageUri;
    public Uri backImageUri;
    public boolean existingContact;
    public String contactId;
    /**
     * Null for a fresh scan; the card-holder save then uses the unsorted group, while the contacts
     * save gets it as is.
     */
    public String groupName;
    public int rotation;
    /** The mode of the save under way. */
    public SaveMode saveMode = SaveMode.DEFAULT_MODE;
    /** Whether a save may owe the save dialog: for a fresh scan only, not for a saved card. */
    public boolean isDialogShowing;
    /** The last premium state seen; false until it is known. */
    public boolean premium;
    /**
     * Set at the end of onCreate, so it may still be null at onDestroy.
     */
    public Disposable premiumSubscription;
    public Analytics2 analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        imageUri = intent.getParcelableExtra(EditContactActivity2.EXTRA_IMAGE_URI);
        backImageUri = intent.getParcelableExtra(EditContactActivity2.EXTRA_BACK_IMAGE_URI);
        existingContact = intent.getBooleanExtra(EditContactActivity2.EXTRA_EXISTING_CONTACT, false);
        contactId = intent.getStringExtra(EditContactActivity2.EXTRA_CONTACT_ID);
        groupName = intent.getStringExtra(EditContactActivity2.EXTRA_GROUP_NAME);
        rotation = intent.getIntExtra(EditContactActivity2.EXTRA_ROTATION, 0);
        isDialogShowing = !existingContact;
        analytics = ScopeManager.openScope("ROOT_SCOPE").getInstance(Analytics2.class);
        analytics.trackEditorScreen();
        // May be absent, in which case the editor starts with no rows.
        ArrayList<Bundle> rows = intent.getParcelableArrayListExtra(EditContactActivity2.EXTRA_CONTACT_DATA);

        setContentView(R.layout.contact_edit_view);
        editor = (ContactEditor) findViewById(R.id.editor);
        editor.setData(rows != null ? rows : new ArrayList<Bundle>());
        // Runs after setData, so the requested entry already exists to take focus.
        focusRequestedEntry(intent.getStringExtra(EditContactActivity2.EXTRA_MIME_TYPE),
                intent.getBooleanExtra(EditContactActivity2.EXTRA_ADD_NOTE, false));

        findViewById(R.id.button_action_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveContact(true);
            }
        });
        findViewById(R.id.button_action_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        premiumSubscription = ScopeManager.openScope("PREMIUM_SCOPE").getInstance(StateHolder.class).states()
                .subscribe(new Consumer<StateHolder.State>() {
                    @Override
                    public void accept(StateHolder.State state) {
                        // Updated on every emitted state; until the first one arrives, premium
                        // stays false and the extra modes are hidden.
                        premium = state instanceof StateHolder.State.Loading;
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (premiumSubscription != null) {
            premiumSubscription.dispose();
        }
        super.onDestroy();
    }

    /** The card screen opens the editor on one kind of row, or to add a note. */
    public final void focusRequestedEntry(String mimeType, boolean addNote) {
        // A note request wins over any MIME type: with addNote, a phone type is ignored and the
        // note entry is focused.
        if (addNote) {
            mimeType = "vnd.android.cursor.item/note";
        }
        // No MIME type, or no entry of that type, leaves focus where it is.
        ContactEntryEditor entry = mimeType == null ? null : editor.getFirstEntry(mimeType);
        if (entry != null) {
            if (addNote) {
                entry.setAllFieldsVisibility(View.VISIBLE);
            }
            entry.requestFocus();
        }
    }

    public boolean hasPremium() {
        return premium;
    }

    /** Saves in the mode that the settings hold. */
    public void saveContact(boolean showDialogIfNecessary) {
        // The mode is read on every Save, so a settings change applies to the next save.
        handleSaveMode(AccountStore.getSaveMode(this));
    }

    /** "Always ask" asks for the mode of this save; every other mode saves at once. */
    public void handleSaveMode(SaveMode saveMode) {
        // ALWAYS_ASK is never stored in saveMode; the dialog's pick comes back into this method
        // and is stored then.
        if (saveMode == SaveMode.ALWAYS_ASK) {
            showSaveModeDialog();
        } else {
            // Kept so onAccountSelected can resume the same save after the account dialog.
            this.saveMode = saveMode;
            saveContactWithAccount(saveMode, null);
        }
    }

    /** The modes to pick from; the Salesforce ones with premium only, as in the settings. */
    public final void showSaveModeDialog() {
        // List order fixes the index the click reports: without premium, which 1 is
        // CARDHOLDER_AND_CONTACTS.
        final List<SaveMode> modes = new ArrayList<>();
        modes.add(SaveMode.CARDHOLDER);
        modes.add(SaveMode.CARDHOLDER_AND_CONTACTS);
        if (hasPremium()) {
            modes.add(SaveMode.CARDHOLDER_AND_SALES_FORCE);
            modes.add(SaveMode.CARDHOLDER_CONTACTS_AND_SALES_FORCE);
        }
        DialogFactory.createDialog(getLayoutInflater(), modes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The picked mode is never ALWAYS_ASK, so this recursion ends in a save.
                handleSaveMode(modes.get(which));
            }
        }, getText(R.string.settings_save_to)).show();
    }

    /**
     * Saves the edited rows to the card holder, and to the phone's contacts in the modes that name
     * them, into the given account, else the default account when the settings use it; with none,
     * the account dialog is shown and the save waits for onAccountSelected. Returns whether the
     * save started.
     */
    public boolean saveContactWithAccount(SaveMode saveMode, Account2 account) {
        // Only these two modes write to the phone's contacts; the others go to the card holder
        // alone here.
        boolean toContacts = saveMode == SaveMode.CARDHOLDER_AND_CONTACTS || saveMode == SaveMode.CARDHOLDER_CONTACTS_AND_SALES_FORCE;
        if (toContacts && account == null) {
            // The stored default is consulted only when the use-default setting is on; if it
            // yields null, the dialog is shown too.
            if (AccountStore.getBoolean(this, getString(R.string.key_use_default_account), false)) {
                account = AccountStore.getDefaultAccount(this, getString(R.string.key_default_account));
            }
            if (account == null) {
                showAccountDialog();
                // Nothing is saved yet, not even to the card holder; the save continues only if an
                // account is picked in onAccountSelected.
                return false;
            }
        }
        // Rows are read once, so both saves get the same data.
        ArrayList<Bundle> rows = editor.getData();
        // A fresh scan comes with no group: the card holder files it with the unsorted cards, as
        // it does a vCard's card that names none (VCardHelper).
        SaveContactService.saveToCardholder(this, rows, contactId,
                groupName != null ? groupName : GroupMembership.GroupType.UNSORTED.getTitle(), imageUri, backImageUri, null,
                REQUEST_SAVE_TO_CARDHOLDER, saveMode.getPosition(), rotation, 0);
        if (toContacts) {
            SaveContactService.saveToContacts(this, rows, account, groupName, REQUEST_SAVE_TO_CONTACTS, rotation, 0);
        }
        return true;
    }

    /** The phone's accounts, with a check box (check_save_choice) that keeps the choice. */
    public final void showAccountDialog() {
        final List<Account2> accounts = AccountUtils.getAccountList(this);
        CharSequence[] labels = new CharSequence[accounts.size()];
        // The label carries the type, as in 'Work (Exchange)', or stands bare when the type label
        // is null; an empty account list gives an empty dialog and no save.
        for (int i = 0; i < labels.length; i++) {
            Account2 account = accounts.get(i);
            labels[i] = account.typeLabel == null ? account.label : account.label + " (" + account.typeLabel + ")";
        }
        CheckBox remember = new CheckBox(this);
        // The id lets onAccountSelected find the box through the dialog.
        remember.setId(R.id.check_save_choice);
        remember.setText(R.string.dialog_remember_account);
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_select_account)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onAccountSelected(dialog, accounts.get(which));
                    }
                })
                .setView(remember)
                .show();
    }

    public void onAccountSelected(DialogInterface dialogInterface, Account2 account) {
        dialogInterface.dismiss();
        // A checked box stores the account as the default before this save runs.
        if (((CheckBox) ((Dialog) dialogInterface).findViewById(R.id.check_save_choice)).isChecked()) {
            AccountStore.setDefaultAccount(this, account);
        }
        // Uses the mode stored by handleSaveMode, since the dialog passes only the account.
        saveContactWithAccount(saveMode, account);
    }

    /**
     * The card holder's answer closes the editor once the card is saved; a saved card counts for
     * the reminder dialogs (DialogScheduler), and a new one without premium for the free cards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 counts as success; any other code, for either request, shows the
        // failure toast.
        if (resultCode != 1) {
            Toast.makeText(this, R.string.toast_contact_save_failed, Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_SAVE_TO_CARDHOLDER) {
            // A saved card counts as edited, a fresh scan as added.
            if (existingContact) {
                analytics.trackCardEdited();
            } else {
                analytics.trackCardAdded("Editor");
                // A new card saved without premium spends one of the free cards.
                if (!hasPremium()) {
                    LicenseQuota.useFreeCard();
                }
            }
            // Set on every successful card-holder save, new or edited.
            ScopeManager.openScope("ROOT_SCOPE").getInstance(DialogScheduler.class).setPendingDialog(true);
            // The service's data goes back to the caller; the screen closes without waiting for
            // the contacts save.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
