/*
 * Refreshes table versions from the modification log under the database close lock, then lets
 * observers check for invalidation. A run stops early unless if__2 holds, the pending-refresh flag
 * can be claimed and no transaction is open. Observers run only after the lock is released, and
 * only when at least one log row was read.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.locks.Lock;

public class InvalidationRunnable implements Runnable {
    public final InvalidationTracker tracker;

    public InvalidationRunnable(InvalidationTracker this$0) {
        this.tracker = this$0;
    }

    @Override
    public void run() {
        Lock closeLock = InvalidationTracker.do__2(this.tracker).getCloseLock();
        boolean hasUpdatedTable = false;
        try {
            closeLock.lock();
            if (!InvalidationTracker.if__2(this.tracker)) {
                return;
            }
            // compareAndSet clears the flag atomically, so only one run handles each pending
            // request.
            if (!this.tracker.mPendingRefresh.compareAndSet(true, false)) {
                return;
            }
            if (InvalidationTracker.do__2(this.tracker).inTransaction()) {
                return;
            }
            InvalidationTracker.for_(this.tracker).this_();
            // Fills the argument array that readTableUpdates binds to its version placeholder.
            InvalidationTracker.int_(this.tracker)[0] = InvalidationTracker.new_(this.tracker);
            // In write-ahead-logging mode the read runs inside a transaction on the writable
            // database. The transaction is ended in finally whether or not the read succeeds.
            if (InvalidationTracker.do__2(this.tracker).mWriteAheadLoggingEnabled) {
                SupportSQLiteDatabase db = InvalidationTracker.do__2(this.tracker).getOpenHelper().getWritableDatabase();
                try {
                    db.beginTransaction();
                    hasUpdatedTable = readTableUpdates();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } else {
                hasUpdatedTable = readTableUpdates();
            }
        } catch (IllegalStateException | SQLiteException exception) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
        } finally {
            closeLock.unlock();
        }
        if (hasUpdatedTable) {
            // Locks the observer map so that it cannot change during the iteration.
            synchronized (this.tracker.mObserverMap) {
                for (Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry : this.tracker.mObserverMap) {
                    entry.getValue().checkForInvalidation(this.tracker.mTableVersions);
                }
            }
        }
    }

    /**
     * Reads log rows with a version above the bound argument, in ascending order, so each table's
     * slot ends with its highest version. Column 0 is the version and column 1 is the table index:
     * rows (5,2) then (7,2) leave mTableVersions[2] = 7. The cursor is closed in every case.
     */
    public final boolean readTableUpdates() {
        boolean hasUpdate = false;
        Cursor cursor = InvalidationTracker.do__2(this.tracker).query("SELECT * FROM room_table_modification_log WHERE version  > ? ORDER BY version ASC;", InvalidationTracker.int_(this.tracker));
        try {
            while (cursor.moveToNext()) {
                long version = cursor.getLong(0);
                this.tracker.mTableVersions[cursor.getInt(1)] = version;
                InvalidationTracker.do__3(this.tracker, version);
                hasUpdate = true;
            }
            return hasUpdate;
        } finally {
            cursor.close();
        }
    }
}
