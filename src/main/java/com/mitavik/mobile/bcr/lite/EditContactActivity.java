/*
 * Lite contact editor that puts a premium prompt in front of saving. saveContact records whether a
 * confirmation is pending, then hands the stored save mode to handleSaveMode. For the four
 * cardholder modes that method either requests dialog id 6 or saves at once, depending on the
 * pending flag and hasPremium. onCreateDialog builds dialog 6 from the CardSaveStats count, or it
 * may start a GDPR ads screen and save directly instead. The account picker callback follows the
 * same pending-flag rule, but without the premium check.
 */
package com.mitavik.mobile.bcr.lite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;

import com.mitavik.mobile.bcr.ui.activity.GdprDialogWrapperActivity;
import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

import unnamed.Account2;
import unnamed.AccountStore;
import unnamed.Analytics2;
import unnamed.BaseEditContactActivity;
import unnamed.CardSaveStats;
import unnamed.ContinueListener;
import unnamed.DeviceUtilsKt;
import unnamed.DialogScheduler;
import unnamed.Logger3;
import unnamed.SaveMode;
import unnamed.StoreRedirectListener;
import unnamed.ScopeManager;

public class EditContactActivity extends BaseEditContactActivity implements DialogInterface.OnClickListener {
	public final Analytics2 presenter = ScopeManager.openScope("ROOT_SCOPE").getInstance(Analytics2.class);

	public final DialogScheduler gdprPreferences = ScopeManager.openScope("ROOT_SCOPE").getInstance(DialogScheduler.class);
	/**
	 * Set on each saveContact call and cleared once dialog 6 is requested; while it is true and
	 * premium is absent, saving goes through the prompt and not straight to
	 * saveContactWithAccount.
	 */
	public boolean pendingSaveConfirm;

	public static Analytics2 getPresenter$p(EditContactActivity $this) {

		return $this.presenter;
	}

	public static SaveMode getContactSaveType$p(EditContactActivity $this) {

		return $this.saveMode;
	}

	public Dialog createSaveContactDialog() {

		this.presenter.trackPremiumAlertScreen();

		int cardSaveStatsCount = CardSaveStats.getCount();

		String scanOrScans = this.getString(R.string.dialog_message_lite_save_contact_1) + " " +

				this.getResources().getQuantityString(R.plurals.dialog_message_lite_save_contact_2,

						cardSaveStatsCount, Integer.valueOf(cardSaveStatsCount));

		// Example: if a dialog is showing and the count is 0, the negative button reads as cancel;
		// in every other case it reads as continue.
		String continueButton = this.getString(this.isDialogShowing && cardSaveStatsCount == 0 ?

				R.string.button_cancel :
				R.string.button_continue);

		StoreRedirectListener storeRedirectListener = new StoreRedirectListener(this);
		ContinueListener continueListener = new ContinueListener(this);

		return (new AlertDialog.Builder(this))
			.setTitle(R.string.dialog_title_lite_save_contact)
			.setMessage(scanOrScans)
			.setPositiveButton(R.string.button_buy, storeRedirectListener)
			.setNegativeButton(continueButton, continueListener)
			.create();
	}

	public final void showSaveContactDialog() {

		this.showDialog(6);
		// Cleared only after the dialog is requested, so a later save skips the prompt unless
		// saveContact sets the flag again.
		this.pendingSaveConfirm = false;
	}

	@Override
	public void handleSaveMode(SaveMode saveMode) {

		switch (saveMode) {

			// Only these four modes are stored and gated by premium; every other mode goes to the
			// base class unchanged.
			case CARDHOLDER:
			case CARDHOLDER_CONTACTS_AND_SALES_FORCE:
			case CARDHOLDER_AND_CONTACTS:
			case CARDHOLDER_AND_SALES_FORCE:
				this.saveMode = saveMode;
				this.saveOrShowDialog(this.hasPremium());
				break;

			default:
				super.handleSaveMode(saveMode);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The pressed button is ignored; any click sent to this listener opens the promo code
		// screen.
		this.startActivity(
			PromocodeActivity.companion.createIntent(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		Logger3.debug("nonmarket.EditContactActivity", "onCreate()");

		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(int id) {

		if (id != 6) {

			return super.onCreateDialog(id);

		} else {

			int cardSaveCount = CardSaveStats.getCount();

			// At a count of 0 or exactly 5 the reminders are reset and the premium prompt is
			// built. At other counts no prompt appears: for example, a count of 3 may start the
			// GDPR ads screen, then saves directly and lets the base class handle id 6.
			if (cardSaveCount == 5 || cardSaveCount == 0) {

				this.gdprPreferences.resetReminders();

				return this.createSaveContactDialog();
			}

			String gdprAdsKey = this.gdprPreferences.getAdsDialogId();

			if (gdprAdsKey.equals("gdpr_dialog_permit_ads")) {

				this.showGdprDialog(GdprDialogWrapperActivity.DialogType.ADS_DIALOG);
			}

			if (CardSaveStats.getCount() > 0) {

				this.saveContactWithAccount(this.saveMode, null);
			}

			return super.onCreateDialog(id);
		}
	}

	@Override
	public void saveContact(boolean showDialogIfNecessary) {

		// The prompt is wanted only when the caller asks for it and a dialog is already showing.
		this.pendingSaveConfirm = showDialogIfNecessary && this.isDialogShowing;
		this.handleSaveMode(AccountStore.getSaveMode(this));
	}

	public final void saveOrShowDialog(boolean hasPremium) {

		if (this.pendingSaveConfirm && !hasPremium) {

			this.showSaveContactDialog();

		} else {

			this.saveContactWithAccount(this.saveMode, null);
		}
	}

	public static boolean saveContactFor(EditContactActivity $this, SaveMode saveMode, Account2 account) {

		return $this.saveContactWithAccount(saveMode, account);
	}

	public final void showGdprDialog(GdprDialogWrapperActivity.DialogType type) {

		// In landscape this does nothing: there is no reminder reset and no GDPR screen.
		if (DeviceUtilsKt.isPortraitOrientation(this)) {

			this.gdprPreferences.resetReminders();

			this.startActivity(
				GdprDialogWrapperActivity.createIntent(this, type));
		}
	}

	@Override
	public void onAccountSelected(DialogInterface dialogInterface, Account2 account) {

		dialogInterface.dismiss();

		// Ticking the save-choice checkbox stores the picked account as the default in
		// AccountStore.
		if (((CheckBox) ((Dialog) dialogInterface).findViewById(R.id.check_save_choice)).isChecked()) {
			AccountStore.setDefaultAccount(this, account);
		}

		// Unlike saveOrShowDialog, hasPremium is not checked here, so a pending confirmation
		// always leads to the prompt.
		if (this.pendingSaveConfirm) {

			this.showSaveContactDialog();

		} else {

			this.saveContactWithAccount(this.saveMode, account);
		}
	}
}
