/*
 * Writes contacts as lines of a CSV file in the export directory and returns the file path through
 * a PendingIntent. start passes the PendingIntent and an ExportType. onHandleIntent copies both
 * into fields and, guarded by the static running flag, calls exportCards. exportCards checks that
 * contacts exist, then calls writeCsv, which gets its lines from loadContacts using a converter
 * chosen by type. A bound client can set cancelFlag through CancelBinder, but the flag is read
 * only at the start of exportCards.
 */
package com.mitavik.mobile.bcr.sevices;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContactsCsvConverter;
import unnamed.ContactStorageException;
import unnamed.CsvConverter;
import unnamed.CursorCloser;
import unnamed.DatabaseHelper;
import unnamed.DatabaseManager;
import unnamed.OutlookContactsSource;
import unnamed.StorageUtils;
import unnamed.ToastHelper;
import unnamed.Logger3;

/** Service that exports contacts into a CSV file. */
public class ExportCsvService extends IntentService {

	public static final String TAG = "ExportCsvService";
	/**
	 * Static, so it is shared by every instance of the service.
	 */
	public static final AtomicBoolean running = new AtomicBoolean(false);
	public final AtomicBoolean cancelFlag = new AtomicBoolean(false);

	public class CancelBinder extends Binder {
		public void cancel() {
			cancelFlag.set(true);
		}
	}

	public static boolean isRunning() {
		return running.get();
	}

	public final IBinder binder = new CancelBinder();
	public PendingIntent pendingResult;
	public ExportType exportType;
	public boolean exceedsCardLimit;

	public ExportCsvService() {
		super(TAG);
	}

	public static void start(Context context, PendingIntent r, ExportType exportType) {
		context.startService(
				new Intent(context, ExportCsvService.class)
						.putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", r)
						.putExtra("com.mitavik.mobile.bcr.EXPORT_TYPE", exportType));
	}

	/**
	 * exportType must already be set; onHandleIntent assigns it from the intent before exportCards
	 * runs.
	 */
	public final List<String> loadContacts() throws ContactStorageException {
		CsvConverter converter = null;
		switch (exportType) {
			case GOOGLE_CONTACTS:
				converter = new ContactsCsvConverter();
				break;
			case OUTLOOK:
				converter = new OutlookContactsSource(getApplicationContext());
				break;
			// Any other type falls back to the same converter as GOOGLE_CONTACTS.
			default:
				converter = new ContactsCsvConverter();
				break;
		}
		return converter.convert(getApplicationContext());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger3.debug(TAG, "onCreate");
	}

	/**
	 * A storage error is logged and counted as zero cards, so exportCards then replies RESULT_OK
	 * with no path.
	 */
	public final boolean hasCardsToExport() {
		int cards = 0;
		try {
			cards = DatabaseManager.requireInstance().getContactCount();
		} catch (ContactStorageException e) {
			Logger3.warn(TAG, "", e);
		}
		return cards > 0;
	}

	@Override
	public void onHandleIntent(Intent intent) {
		pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
		exportType = (ExportType) intent.getSerializableExtra("com.mitavik.mobile.bcr.EXPORT_TYPE");
		// An intent that arrives while running is true is dropped without sending any result.
		if (!ExportCsvService.isRunning()) {
			running.set(true);
			exportCards();
			running.set(false);
		}
	}

	public final void exportCards() {
		Logger3.debug(TAG, "performExport");
		if (cancelFlag.getAndSet(false)) {
			return;
		}
		final DatabaseHelper helper = DatabaseHelper.create(this);
		try {
			helper.open();
			if (hasCardsToExport()) {
				helper.close();
				StorageUtils.ensureExportDir();
				final String path = StorageUtils.getExportDir() + "export.csv";
				// writeCsv returns false on every path shown, so a write that does not throw
				// always reaches sendResult; exceptions go to the catch.
				if (!writeCsv(path)) {
					// Returns the path and the over-2000 flag that writeCsv set.
					Intent data = new Intent().putExtra("com.mitavik.mobile.bcr.PATH_TO_CSV", path)
							.putExtra("com.mitavik.mobile.bcr.EXTRA_RESULT_CARDS_SHOW_MAX_CARDS_IN_CSV_ALERT", exceedsCardLimit);
					ToastHelper.sendResult(this, pendingResult, Activity.RESULT_OK, data);
				}
			} else {
				// With no contacts, RESULT_OK is sent with no data, so the caller gets no file
				// path.
				ToastHelper.sendResult(this, pendingResult, Activity.RESULT_OK, null);
			}
		} catch (Exception ex) {
			Logger3.error(TAG, "", ex);
			final Intent data = new Intent().putExtra("com.mitavik.mobile.bcr.EXCEPTION", ex);
			ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, data);
		} finally {
			helper.release();
		}
	}

	public final boolean writeCsv(String csvPath) throws Exception {
		FileOutputStream out = null;
		PrintWriter writer = null;
		try {
			final File file = new File(csvPath);
			final List<String> data = loadContacts();
			// A null list returns before the file is opened, so no file is created or truncated.
			if (data == null) {
				return false;
			}
			out = new FileOutputStream(file);
			// Autoflush acts only on println; closing the writer in finally flushes the rest,
			// including print calls.
			writer = new PrintWriter(new OutputStreamWriter(out, Charset.forName("UTF-8")), true);
			int lineCnt = 1;
			// Exports other than Outlook begin with a UTF-8 byte order mark, written as the single
			// character U+FEFF; Outlook files get none.
			if (!exportType.equals(ExportType.OUTLOOK)) {
				writer.write(0xFEFF);
			}
			// Compares the full list size with 2000; for example, 2500 entries set the flag, and
			// all 2500 are still written.
			exceedsCardLimit = data.size() > 2000;
			for (String address : data) {
				// lineCnt starts at 1 and rises after each write, so at most 2999 entries are
				// written and entry 3000 onward are skipped.
				if (lineCnt > 2999) {
					break;
				}
				// Outlook lines end in an explicit CRLF; other types use println, which ends lines
				// with the platform line separator.
				if (exportType.equals(ExportType.OUTLOOK)) {
					writer.print(address);
					writer.print("\r\n");
				} else {
					writer.println(address);
				}
				lineCnt++;
			}
		} finally {
			CursorCloser.closeQuietly(writer);
			CursorCloser.closeQuietly(out);
		}
		return false;
	}

	public enum ExportType {
		GOOGLE_CONTACTS,
		OUTLOOK
	}
}
