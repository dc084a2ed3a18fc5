/*
 * Gives access to an encrypted SQLCipher database named "promo.db" through the PromoRepository
 * interface. The constructor loads SQLCipher's native libraries and then builds a helper for that
 * database. The helper turns creation and upgrade into calls on PromoCodesDbHelper, with each
 * database wrapped in SqlCipherDatabaseWrapper. openDatabase unlocks the database with the stored
 * password and wraps it the same way. CipherHook changes cipher settings each time a key is
 * applied.
 */
package unnamed;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class PromoDatabase implements PromoRepository {
    public static final PromoDatabase.Companion Companion = new PromoDatabase.Companion(null);
    public final SQLiteOpenHelper helper;
    public final String password;

    @Override
    public PromoDao openDatabase() {
        String password = this.password;
        // Opening may trigger onCreate or onUpgrade first; a wrong password makes SQLCipher fail
        // here.
        SQLiteDatabase db = this.helper.getWritableDatabase(password);
        Intrinsics.checkNotNullExpressionValue(db, "db");
        return new SqlCipherDatabaseWrapper(db);
    }

    public PromoDatabase(Context context, int version, String databasePassword) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(databasePassword, "databasePassword");
        this.password = databasePassword;
        // The native libraries must be loaded before any SQLCipher database object is used, so
        // this comes before the helper is built.
        SQLiteDatabase.loadLibs(context.getApplicationContext());
        CipherHook hook = CipherHook.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // The helper gets the context as passed in, while the creator gets the application
        // context.
        this.helper = new PromoDatabase.DatabaseHelper(context, "promo.db", version, hook, new PromoCodesDbHelper(applicationContext));
    }

    private static final class DatabaseHelper extends SQLiteOpenHelper {
        public final DatabaseCreator creator;

        @Override
        public void onCreate(SQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            SqlCipherDatabaseWrapper database = new SqlCipherDatabaseWrapper(db);
            this.creator.create(database);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Intrinsics.checkNotNullParameter(db, "db");
            SqlCipherDatabaseWrapper database = new SqlCipherDatabaseWrapper(db);
            // A version passed to the constructor that is higher than the stored one brings both
            // numbers here, so the creator can migrate from oldVersion to newVersion.
            this.creator.upgrade(database, oldVersion, newVersion);
        }

        public DatabaseHelper(Context context, String name,
            int version, SQLiteDatabaseHook hook, DatabaseCreator databaseCreator) {
            super(context, name, null, version, hook);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(hook, "hook");
            Intrinsics.checkNotNullParameter(databaseCreator, "databaseCreator");
            this.creator = databaseCreator;
        }
    }

    public static final class CipherHook implements SQLiteDatabaseHook {
        public static final CipherHook INSTANCE;

        @Override
        public void postKey(SQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Runs after the key is set, switching SQLCipher to its version 3 compatibility
            // settings so files in that format can be opened.
            database.rawExecSQL("PRAGMA cipher_compatibility=3;");
        }

        @Override
        public void preKey(SQLiteDatabase database) {
            // Only checks its argument; nothing needs to run before the key is applied.
            Intrinsics.checkNotNullParameter(database, "database");
        }

        static {
            CipherHook instance = new CipherHook();
            INSTANCE = instance;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
