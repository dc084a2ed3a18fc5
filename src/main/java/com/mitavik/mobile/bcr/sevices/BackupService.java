/*
 * Copies the contacts database to a backup file, or restores the database from that file, on the
 * IntentService worker thread, and reports the outcome through a PendingIntent. startAction queues
 * an intent whose action picks the direction. onHandleIntent stores the PendingIntent and calls
 * runBackupAction. runBackupAction finds the live database through DatabaseHelper, checks the
 * backup with checkDatabase before a restore, and copies through a temp file with copyFile. A
 * bound client sets cancelFlag through CancelBinder; runBackupAction and the copy loop both read
 * and clear it, so one cancel request stops at most one run, and a cancelled run sends no result.
 */
package com.mitavik.mobile.bcr.sevices;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CursorCloser;
import unnamed.DatabaseHelper;
import unnamed.DocumentUris;
import unnamed.StorageUtils;
import unnamed.ToastHelper;
import unnamed.Logger3;

/** Service for backup/restore of the contacts database. */
public class BackupService extends IntentService {

	private static final String TAG = "BackupService";

	/**
	 * Set on a binder thread and consumed on the worker thread with getAndSet(false), so it is
	 * atomic; a cancel set while idle stays pending and skips the next run.
	 */
	public final AtomicBoolean cancelFlag = new AtomicBoolean(false);
	/**
	 * Replaced for each intent in onHandleIntent and handed to ToastHelper as read, null included.
	 */
	public PendingIntent pendingResult;

	public class CancelBinder extends Binder {
		public void cancel() {
			cancelFlag.set(true);
		}
	}

	public final IBinder binder = new CancelBinder();

	public BackupService() {
		super(TAG);
		// With redelivery, the system restarts the service with the same intent if its process
		// dies before onHandleIntent returns.
		setIntentRedelivery(true);
	}

	/** Stops the backup service */
	public static void stopBackup(Context context) {
		context.stopService(new Intent(context, BackupService.class));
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger3.debug(TAG, "onDestroy");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		Logger3.debug(TAG, "onHandleIntent");
		pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
		runBackupAction(intent.getAction());
	}

	/**
	 * Check database.
	 * If database format not supported or it's empty {@link SQLiteException} or
	 * {@link IllegalStateException} will be thrown.
	 *
	 * @param path database file
	 */
	public final void checkDatabase(String path) {
		SQLiteDatabase database = null;
		try {
			// Flags 0 opens the file read-write; a file that is missing or is not a database makes
			// this throw SQLiteException.
			database = SQLiteDatabase.openDatabase(path, null, 0);
			final int version = database.getVersion();
			// Only versions up to 5 pass: for example, 5 is accepted and 6 throws.
			if (version > 5) {
				throw new SQLiteException();
			}
			// Counts only rows whose is_delete column is "0", so a backup holding only deleted
			// contacts is rejected as empty.
			final Cursor cursor = database.query(
					"contacts", null, "is_delete=?", new String[]{"0"}, null, null, null);
			final int count = cursor.getCount();
			cursor.close();
			if (count == 0) {
				throw new IllegalStateException("contacts table is empty");
			}
		} finally {
			if (database != null) database.close();
		}
	}

	/**
	 * Chooses source and destination by action and copies between them; it sends RESULT_OK on a
	 * completed copy, or RESULT_CANCELED with the exception under the EXCEPTION extra.
	 */
	public final void runBackupAction(final String action) {
		Logger3.debug(TAG, "doAction");
		// A pending cancel ends this run before any file is touched and clears the flag.
		if (cancelFlag.getAndSet(false)) {
			return;
		}
		final DatabaseHelper helper = DatabaseHelper.create(this);
		try {
			helper.open();
			final String path = helper.getWritableDatabase().getPath();
			// The helper is closed right after the path is read, so the copy works on a database
			// file this helper no longer holds open.
			helper.close();
			StorageUtils.ensureDirs();
			// The backup always uses one fixed file name, so each new backup replaces the previous
			// one.
			final String bakPath = StorageUtils.getBackupDir() + "backup.sqlite";
			final File tempFile = new File(StorageUtils.getTempDir() + "temp.tmp");

			File src;
			File dst;
			if (action.equals("com.mitavik.mobile.bcr.BACKUP")) {
				src = new File(path);
				dst = new File(bakPath);
			} else if (action.equals("com.mitavik.mobile.bcr.RESTORE")) {
				// A restore first checks the backup; an unsupported or empty backup throws into
				// the catch before the live database is overwritten.
				checkDatabase(bakPath);
				src = new File(bakPath);
				dst = new File(path);
			} else {
				throw new IllegalArgumentException("unknown action:" + action);
			}
			// copyFile returns true on cancel, so only a completed copy reaches this block.
			if (!copyFile(src, dst, tempFile)) {
				if (action.equals("com.mitavik.mobile.bcr.RESTORE")) {
					// The restored cards replace those that the card holder lists.
					getContentResolver().notifyChange(DocumentUris.getUri(this), null);
				}
				ToastHelper.sendResult(this, pendingResult, Activity.RESULT_OK, null);
			}
		} catch (Exception e) {
			Logger3.error(TAG, "", e);
			final Intent data = new Intent().putExtra("com.mitavik.mobile.bcr.EXCEPTION", e);
			ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, data);
		} finally {
			// release runs on every path, including failures that happen before close was reached.
			helper.release();
		}
	}

	public static void startAction(Context context, String action, PendingIntent r) {
		context.startService(
				new Intent(context, BackupService.class)
						.setAction(action)
						.putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", r));
	}

	/**
	 * Copies src into temp and then moves temp to dst.
	 *
	 * @return true if the copy was cancelled, false if it completed
	 */
	public final boolean copyFile(File src, File dst, File temp) throws IOException {
		FileInputStream in = null;
		FileOutputStream out = null;
		boolean isCancelled = false;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(temp);
			final byte[] b = new byte[8 * 1024];
			long copied = 0;
			int len;
			while (true) {
				len = in.read(b, 0, b.length);
				if (len < 0) {
					break;
				}
				Logger3.debug(TAG, "copied: " + copied);
				out.write(b, 0, len);
				copied += len;
				// Cancel is checked after each 8 KB chunk is written, so at most one chunk is
				// copied after the request.
				if (cancelFlag.getAndSet(false)) {
					isCancelled = true;
					break;
				}
			}
		} finally {
			CursorCloser.closeQuietly(in);
			CursorCloser.closeQuietly(out);
		}
		if (!isCancelled) { // replace dst with the fully copied temp file
			if (dst.exists()) {
				dst.delete();
			}
			// A failed rename throws IOException, which runBackupAction reports as
			// RESULT_CANCELED.
			if (!temp.renameTo(dst)) {
				throw new IOException("failed to rename file "
						+ temp.getAbsolutePath() + " to " + dst.getAbsolutePath());
			}
		}
		return isCancelled;
	}
}
