/*
 * Opens the card database through SQLiteOpenHelper as a process-wide singleton created from the
 * application context. Creation builds all tables and then starts a cards upload; an older file is
 * upgraded by falling through the migrations of each later version. Users coordinate through a
 * read/write lock: acquire for shared use, open for exclusive use, release to end either. A
 * FileObserver started in the constructor closes the helper when the database file is deleted or
 * moved, and every later open recreates the directory before reopening.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.FileObserver;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Single open helper for the card database. It closes itself when the database file is deleted or
 * moved away.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final File DATABASE_FILE = new File(StorageUtils.getRootPath(), "BcrDatabase.sqlite");
    /**
     * Written once by getInstance; volatile so every thread reading it sees the fully built
     * helper.
     */
    public static volatile DatabaseHelper instance;
    public final Context context;
    public final String databaseDir;
    public final FileObserver fileObserver;
    /**
     * Reentrant per thread: a thread may take shared use several times, or take shared use while
     * it holds exclusive use. Each take needs its own release.
     */
    public final ReentrantReadWriteLock lock;

    public DatabaseHelper(Context context) {
        // Schema version 5. Opening an older file runs onUpgrade from that file's version.
        super(context, StorageUtils.getDatabaseFile(context).getAbsolutePath(), null, 5);
        this.lock = new ReentrantReadWriteLock();
        this.context = context;
        File databaseFile = StorageUtils.getDatabaseFile(context);
        // The directory that ensureDirectory recreates before each open.
        this.databaseDir = databaseFile.getParent();
        // 3584 = DELETE | DELETE_SELF | MOVE_SELF
        this.fileObserver = new DatabaseFileObserver(databaseFile.getAbsolutePath(), 3584);
        // Watching starts in the constructor, so a deletion is noticed even before the first open.
        this.fileObserver.startWatching();
    }

    /**
     * Always stores the application context, so the singleton never holds the caller's own
     * context.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        DatabaseHelper bcrDatabaseHelper;
        synchronized (DatabaseHelper.class) {
            Context applicationContext = context.getApplicationContext();
            if (instance == null) {
                synchronized (DatabaseHelper.class) {
                    if (instance == null) {
                        instance = new DatabaseHelper(applicationContext);
                    }
                }
            }
            bcrDatabaseHelper = instance;
        }
        return bcrDatabaseHelper;
    }

    public static DatabaseHelper create(Context context) {
        return getInstance(context);
    }

    /**
     * Shared use, as each provider call takes it: many callers at once, none while a caller holds
     * the database through open().
     */
    public void acquire() {
        lockRead();
    }

    /**
     * Exclusive use, for copying or reading the whole database: waits until the shared users are
     * done and keeps new ones out until release(). The database is opened, and created if needed.
     */
    public void open() {
        lockWrite();
        // The write lock is taken before opening, so if opening throws, the caller still holds the
        // lock and must call release().
        getWritableDatabase();
    }

    /**
     * Ends the use taken last by acquire() or open() on this thread.
     */
    public void release() {
        // Shared holds are released before exclusive ones. E.g. open() then acquire() needs two
        // release() calls: the first drops the read hold and the second the write. A thread
        // holding neither passes both checks and nothing changes, where a bare unlock would throw
        // IllegalMonitorStateException.
        if (this.lock.getReadHoldCount() > 0) {
            unlockRead();
        } else if (this.lock.isWriteLockedByCurrentThread()) {
            unlockWrite();
        }
    }

    public void lockRead() {
        this.lock.readLock().lock();
    }

    public void lockWrite() {
        this.lock.writeLock().lock();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each version falls through to the migrations of the later versions.
        switch (oldVersion) {
            case 1:
                GroupMembership.upgradeV1(db, this.context);
            case 2:
                GeoGroupsTable.create(db);
                DocumentUris.migrate(db, this.context);
                GroupMembership.upgradeGroups(db, this.context);
            case 3:
                ContactsUriProvider.addValueBlackColumn(db, this.context);
            case 4:
                GroupMembership.finishUpgrade(db, this.context);
                // Version 4 is the last step. Returning here keeps every listed version clear of
                // the default throw.
                return;
            // Any old version outside 1 to 4 cannot be migrated and fails the open.
            default:
                throw new IllegalStateException("Database upgrade is not supported");
        }
    }

    public void unlockRead() {
        this.lock.readLock().unlock();
    }

    public void unlockWrite() {
        this.lock.writeLock().unlock();
    }

    public final void ensureDirectory() {
        File file = new File(this.databaseDir);
        // mkdirs can fail when another thread created the directory first. The second exists check
        // covers that race.
        if (!file.exists() && !file.mkdirs() && !file.exists()) {
            // android.database.SQLException is unchecked, so this fails the get...Database call
            // that asked for the directory.
            throw new SQLException("create directory failed: " + this.databaseDir);
        }
    }

    /**
     * Closing drops the handle to a file that is gone. The next get...Database call reopens, and
     * the directory is recreated first.
     */
    public final void onFileDeleted() {
        Logger3.debug("DatabaseHelper", "dispatchFileDeleted");
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onOpen runs only after onCreate, so foreign keys are also switched on here for the
        // creation step.
        db.execSQL("PRAGMA foreign_keys = ON");
        // SQLiteOpenHelper runs onCreate inside one transaction, so a failing statement here
        // leaves no partly built schema.
        DocumentUris.create(db);
        AccountUris.create(db);
        GroupMembership.create(db);
        ContactsUriProvider.createTable(db);
        RectsTable.createRectsTable(db);
        GeoGroupsTable.create(db);
        db.execSQL("CREATE VIRTUAL TABLE fts USING fts3 (contact_id INTEGER NOT NULL,data TEXT)");
        // Runs only when the database file is new, after all tables exist.
        ScopeManager.getScope("ROOT_SCOPE").getInstance(CardsUploadApi.class).upload();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // foreign_keys is a per-connection setting, so every open sets it again.
        db.execSQL("PRAGMA foreign_keys = ON");
    }

    /**
     * Both get methods synchronize on the helper, so the directory check and the open are not
     * interleaved between threads.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // The directory may have been deleted along with the file, so it is recreated before every
        // open.
        ensureDirectory();
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        ensureDirectory();
        return super.getWritableDatabase();
    }

    /**
     * onEvent runs on FileObserver's own thread, so the close it triggers happens apart from the
     * threads using the database.
     */
    private class DatabaseFileObserver extends FileObserver {
        public DatabaseFileObserver(String str, int i) {
            super(str, i);
        }

        @Override
        public void onEvent(int event, String str) {
            // The event is masked to the standard FileObserver bits (4095), then to the three
            // watched events.
            if (((event & 4095) & 3584) > 0) {
                DatabaseHelper.this.onFileDeleted();
            }
        }
    }
}
