/*
 * Runs a CSV export of the cardholder's contacts and hands the resulting file to an email app. On
 * start it binds ExportCsvService and asks for Google Contacts or Outlook format. The choice
 * starts the service with a one-shot pending result that comes back through onActivityResult. A
 * successful result carries the CSV path, which may first trigger one-time alert dialogs;
 * pendingCount tracks how many are still open, and when it reaches zero the file is sent through a
 * chooser. Failures end in an error dialog or a toast, and most dismissals finish the activity.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.ExportCsvService;
import com.mitavik.mobile.bcr.share.SharingFileProvider;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import unnamed.ExportServiceConnection;
import unnamed.AlertDialogListener;
import unnamed.ContactActionListener;
import unnamed.SendOption;
import unnamed.DialogHelper;
import unnamed.FileUtils;
import unnamed.AccountStore;
import unnamed.ErrorDialog;
import unnamed.Logger3;
import unnamed.ProgressDialog2;
import unnamed.StartupActivity;
import unnamed.SendMethodDialog;

public class ExportToCsvActivity extends StartupActivity implements ContactActionListener, 
    AlertDialogListener,
    SendMethodDialog.Listener {

  public static final String TAG = "ExportToCsvActivity";

  /**
   * Request code given to createPendingResult when the service is started, so the export result is
   * routed to the matching case in onActivityResult.
   */
  private static final int REQUEST_CANCEL_CSV_EXPORT = 100;

  /**
   * Extra keys looked up in the result intent: the CSV path, the max-cards alert flag and the
   * failure cause.
   */
  private static final String EXTRA_PATH_TO_CSV = "com.mitavik.mobile.bcr.PATH_TO_CSV";
  private static final String EXTRA_RESULT_CARDS_SHOW_MAX_CARDS_IN_CSV_ALERT =
      "com.mitavik.mobile.bcr.EXTRA_RESULT_CARDS_SHOW_MAX_CARDS_IN_CSV_ALERT";
  private static final String EXTRA_EXCEPTION = "com.mitavik.mobile.bcr.EXCEPTION";

  /**
   * Fragment tags; the dialog callbacks switch on these to tell which dialog the user answered.
   */
  private static final String DIALOG_INFO = "DIALOG_INFO";
  private static final String DIALOG_EXPORT_TYPE = "DIALOG_EXPORT_TYPE";
  private static final String DIALOG_UTF8_ENCODING = "DIALOG_UTF8_ENCODING";
  private static final String DIALOG_ALERT_MORE_THAN_MAX_LINE_NUMBER =
      "DIALOG_ALERT_MORE_THAN_MAX_LINE_NUMBER";

  /**
   * Binder of the bound export service, settable through setServiceBinder; onStop uses it both to
   * decide whether to unbind and to cancel the running export.
   */
  public ExportCsvService.CancelBinder serviceBinder;
  /**
   * Format picked in the export-type dialog; showAlertsThenExport and sendEmail both read it
   * later.
   */
  public ExportCsvService.ExportType exportType;
  /**
   * Path of the generated CSV, kept in a field so the send can still happen after the alert
   * dialogs are confirmed.
   */
  public String csvPath;
  /**
   * Number of one-time alerts still waiting for confirmation; the file is sent when it drops to
   * zero.
   */
  public int pendingCount;
  /**
   * Entries of the export-type dialog; the position reported by onItemChosen indexes this array.
   */
  public ExportTypeItem[] exportTypes;

  public static void launch(Context context) {
    Intent intent = new Intent(context, ExportToCsvActivity.class);
    context.startActivity(intent);
  }

  public static String getLogTag() {
    return TAG;
  }

  public static ExportCsvService.CancelBinder getServiceBinder(ExportToCsvActivity activity) {
    return activity.serviceBinder;
  }

  public static ExportCsvService.CancelBinder setServiceBinder(ExportToCsvActivity activity,
      ExportCsvService.CancelBinder serviceBinder) {
    activity.serviceBinder = serviceBinder;
    return serviceBinder;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!isInitialized()) {
      finish();
    }
    // Only on a fresh creation: after recreation the fragment manager restores the existing
    // progress dialog, so showing it again would stack a second one.
    if (savedInstanceState == null) {
      ProgressDialog2 dialog =
          ProgressDialog2.newInstance(this, R.string.dialog_export_wait);
      dialog.show(getFragmentManager(), "DIALOG_PROGRESS");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CANCEL_CSV_EXPORT:
        Logger3.debug(TAG, "service finished: " + resultCode);
        // A null bundle leaves csvPath as it was, which handleExportResult reports as an empty
        // export if no path was stored earlier.
        if (resultCode == RESULT_OK) {
          Bundle extras = null;
          if (data != null) {
            extras = data.getExtras();
          }
          handleExportResult(extras);
        } else {
          // Any other result code is treated as a failure whose cause arrives as a serializable
          // Throwable extra.
          Throwable exception = (Throwable) data.getSerializableExtra(EXTRA_EXCEPTION);
          showExportError(exception);
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The export type dialog is shown on every onStart unless one is already present, so returning
    // from the background asks again; the item array is built once and reused.
    if (!bindService(new Intent(this, ExportCsvService.class),
        serviceConnection, Context.BIND_AUTO_CREATE)) {
      Logger3.warn(TAG, "Failed to bind to ExportCsvService");
    } else {
      if (exportTypes == null) {
        exportTypes = new ExportTypeItem[2];
        exportTypes[0] = new ExportTypeItem(this,
            R.string.dialog_choose_export_type_google_contacts, ExportCsvService.ExportType.GOOGLE_CONTACTS);
        exportTypes[1] = new ExportTypeItem(this, 
            R.string.dialog_choose_export_type_outlook, ExportCsvService.ExportType.OUTLOOK);
      }
      if (getFragmentManager().findFragmentByTag(DIALOG_EXPORT_TYPE) == null) {
        SendMethodDialog
            .newInstance(this, R.string.dialog_choose_export_type, exportTypes)
            .show(getFragmentManager(), DIALOG_EXPORT_TYPE);
      }
    }
  }

  @Override
  public void onStop() {
    try {
      if (serviceBinder != null) {
        // Unbinding comes before cancel. unbindService throws IllegalArgumentException for a
        // connection that is not registered; that exception is swallowed and cancel is then
        // skipped.
        unbindService(serviceConnection);
        serviceBinder.cancel();
      } else {
        Logger3.warn(TAG, "ExportCsvServiceBinder is null");
      }
    } catch (IllegalArgumentException iae) {
      // ignored
    }
    super.onStop();
  }

  @Override
  public void onItemChosen(DialogFragment fragment, int position, Object which) {
    String tag = fragment.getTag();
    switch (tag) {
      case DIALOG_EXPORT_TYPE:
        // Position 0 is Google Contacts and 1 is Outlook, in the order onStart built the array;
        // the choice is stored because the alerts and the email body depend on it.
        ExportCsvService.ExportType exportType = exportTypes[position].getExportType();
        this.exportType = exportType;
        // The one-shot pending result lets the service report exactly once into onActivityResult
        // under REQUEST_CANCEL_CSV_EXPORT.
        PendingIntent pendingResult = createPendingResult(REQUEST_CANCEL_CSV_EXPORT, new Intent(),
            PendingIntent.FLAG_ONE_SHOT);
        ExportCsvService.start(getApplicationContext(), pendingResult, exportType);
        break;
      default:
        throw new IllegalStateException("Unknown tag: " + tag);
    }
  }

  @Override
  public void onDialogCancelled(DialogFragment fragment) {
    // Cancelling any alert dialog ends the activity without sending the file.
    finish();
  }


  @Override
  public void onChoiceCancelled(DialogFragment fragment) {
    String tag = fragment.getTag();
    switch (tag) {
      // Dismissing the format choice means no export was started, so the activity just closes.
      case DIALOG_EXPORT_TYPE:
        finish();
        break;
      default:
        throw new IllegalStateException("Unknown tag: " + tag);
    }
  }

  @Override
  public void onDialogConfirmed(DialogFragment fragment) {
    String tag = fragment.getTag();
    switch (tag) {
      // The one-time alerts count pendingCount down; confirming any other dialog, such as the
      // DIALOG_INFO error, closes the activity.
      case DIALOG_UTF8_ENCODING:
      case DIALOG_ALERT_MORE_THAN_MAX_LINE_NUMBER:
        onPendingTaskFinished();
        break;
      default:
        finish();
        break;
    }
  }

  public final ServiceConnection serviceConnection = new ExportServiceConnection(this);

  /**
   * Reads the CSV path and the max-cards flag from the result. A missing path means nothing was
   * exported and is reported with the empty-cardholder error; otherwise the alert sequence starts.
   */
  public final void handleExportResult(Bundle bundle) {
    boolean shouldShowMaxCardsAlert = false;
    if (bundle != null) {
      csvPath = bundle.getString(EXTRA_PATH_TO_CSV);
      shouldShowMaxCardsAlert =
          bundle.getBoolean(EXTRA_RESULT_CARDS_SHOW_MAX_CARDS_IN_CSV_ALERT, false);
    }
    if (csvPath == null) {
      ErrorDialog dialog = ErrorDialog.newInstance(R.string.dialog_alert,
          R.string.export_csv_fail_empty_cardholder);
      DialogHelper.showDialog(this, dialog, DIALOG_INFO, true);
    } else {
      showAlertsThenExport(shouldShowMaxCardsAlert);
    }
  }

  public final void showAlertsThenExport(boolean shouldShowMaxCardsAlert) {
    // Reset because each result starts a fresh count of open alerts.
    pendingCount = 0;
    String keyIsFirstUTF8Alert =
        getString(R.string.key_is_first_alert_about_utf8_in_csv);
    // The UTF-8 notice applies only to Outlook exports and only once: the stored flag is set to
    // false before the dialog is shown, so it never appears again even if the dialog is dismissed.
    if (exportType != null && exportType.equals(ExportCsvService.ExportType.OUTLOOK)
        && AccountStore.getBoolean(this, keyIsFirstUTF8Alert, true)) {
      pendingCount++;
      AccountStore.putBoolean(this, keyIsFirstUTF8Alert, false);
      ErrorDialog dialogUTF8 = ErrorDialog.newInstance(R.string.dialog_alert,
          R.string.csv_utf8_alert_body);
      DialogHelper.showDialog(this, dialogUTF8, DIALOG_UTF8_ENCODING, true);
    }

    String keyIsFirstMaxCardsNumberAlert =
        getString(R.string.key_is_first_alert_about_max_cards_number_in_csv);
    // Same once-only pattern for the card-limit notice, shown only when the result set the flag.
    if (shouldShowMaxCardsAlert
        && AccountStore.getBoolean(this, keyIsFirstMaxCardsNumberAlert, true)) {
      pendingCount++;
      AccountStore.putBoolean(this, keyIsFirstMaxCardsNumberAlert, false);
      ErrorDialog dialogCardsCount =
          ErrorDialog.newInstance(R.string.dialog_alert, R.string.csv_more_than_3000_alert_body);
      DialogHelper.showDialog(this, dialogCardsCount, DIALOG_ALERT_MORE_THAN_MAX_LINE_NUMBER,
          true);
    }

    // Example: a first Outlook export over the limit shows both dialogs, so pendingCount is 2. Two
    // confirmations bring it to 0 before handleCsvFile runs. With no alerts the file is sent at
    // once.
    if (pendingCount == 0) {
      handleCsvFile(csvPath);
    }
  }

  /**
   * Called once per confirmed alert; the send happens only on the decrement that reaches exactly
   * zero.
   */
  public final void onPendingTaskFinished() {
    pendingCount--;
    if (pendingCount == 0) {
      if (csvPath != null) {
        handleCsvFile(csvPath);
      } else {
        Logger3.error(TAG, "path to csv is null is null");
        finish();
      }
    }
  }

  /**
   * On success the activity finishes. On failure a DIALOG_INFO error is shown, and confirming or
   * cancelling it finishes the activity.
   */
  public final void handleCsvFile(String csvPath) {
    boolean successEmail = sendEmail(csvPath);
    if (successEmail) {
      finish();
    } else {
      ErrorDialog dialog = ErrorDialog.newInstance(R.string.dialog_alert,
          R.string.export_csv_fail_email_settings);
      DialogHelper.showDialog(this, dialog, DIALOG_INFO, true);
    }
  }

  /**
   * Shares the CSV through a content URI from SharingFileProvider inside a message/rfc822 send
   * intent wrapped in a chooser. Returns false only when no activity can handle it.
   */
  public final boolean sendEmail(String csvPath) {
    try {
      File file = new File(csvPath);
      Uri contentUri = SharingFileProvider.getShareUri(file);

      Intent sendIntent = new Intent(Intent.ACTION_SEND);
      sendIntent.setType("message/rfc822");
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.export_csv_email_caption));
      // Outlook exports get the HTML help text rendered by Html.fromHtml; other formats get a
      // single space as the body.
      if (exportType.equals(ExportCsvService.ExportType.OUTLOOK)) {
        Spanned text =
            Html.fromHtml(getString(R.string.csv_outlook_help_message));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
      } else {
        sendIntent.putExtra(Intent.EXTRA_TEXT, " ");
      }
      sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
      // The chooser is started just before handleCsvFile finishes this activity.
      sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(Intent.createChooser(sendIntent,
          getString(R.string.mail_support_chooser_title)));
      return true;
    } catch (ActivityNotFoundException e) {
      Logger3.warnException(TAG, "email is not send", e);
    }
    return false;
  }

  public final void showExportError(Throwable exception) {
    // A null exception does nothing.
    if (exception != null) {
      // An IOException with zero free storage bytes only shows the storage-full toast and returns,
      // leaving the activity open. Every other failure is logged, reported with the
      // empty-cardholder toast, and ends the activity.
      if (exception instanceof IOException) {
        long availableStorageBytes = FileUtils.getAvailableStorageBytes();
        if (availableStorageBytes == 0) {
          Toast.makeText(this, R.string.toast_sdcard_is_full, Toast.LENGTH_SHORT).show();
          return;
        }
      }
      Logger3.errorException(TAG, "", exception);
      showEmptyCardholderToast();
      finish();
    }
  }

  public final void showEmptyCardholderToast() {
    Toast.makeText(this, R.string.export_csv_fail_empty_cardholder, Toast.LENGTH_SHORT).show();
  }

  /**
   * One entry of the format dialog. The label is resolved from its resource at construction, so
   * getLabel ignores its context argument.
   */
  private static class ExportTypeItem implements SendOption, Serializable {
    public String label;
    public ExportCsvService.ExportType exportType;

    public ExportTypeItem(Context context, int labelResourceId,
        ExportCsvService.ExportType exportType) {
      label = context.getString(labelResourceId);
      this.exportType = exportType;
    }

    public ExportCsvService.ExportType getExportType() {
      return exportType;
    }

    @Override
    public String getLabel(Context ctx) {
      return label;
    }
  }
}
