/*
 * Subclasses supply the schema creation and one upgrade step; create and upgrade call them with
 * the stored context.
 */
package unnamed;

import android.content.Context;

/**
 * Creates a database's schema and upgrades it one version at a time.
 */
public abstract class DatabaseCreator {
    public final Context context;

    public DatabaseCreator(Context context) {
        this.context = context;
    }

    public abstract void onCreate(Context context, PromoDao db);

    public abstract void onUpgrade(Context context, PromoDao db, int oldVersion);

    public final void create(PromoDao db) {
        onCreate(this.context, db);
    }

    public final void upgrade(PromoDao db, int oldVersion, int newVersion) {
        // Runs one step per version crossed; e.g. 2 to 5 calls onUpgrade with 2, 3 and 4, and
        // equal versions call nothing.
        for (int version = oldVersion; version < newVersion; version++) {
            onUpgrade(this.context, db, version);
        }
    }
}
