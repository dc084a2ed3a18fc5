/*
 * Reads and stores promocode records through the shared PromocodeDatabase instance, using the
 * context's ContentResolver. Both methods ask UserPrefs for the session id on each call, so the id
 * is read at call time rather than kept from construction.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.util.List;

public final class PromocodeRepositoryImpl implements ItemStore {

    public final Context context;

    public final UserPrefs configurator;

    @Override
    public List<PromocodeRecord> getItems() {
        PromocodeDatabase database = PromocodeDatabase.INSTANCE;
        ContentResolver contentResolver = this.context.getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");
        List<PromocodeRecord> its = database.queryItems(contentResolver,
                this.configurator.getSessionId());
        return its;
    }

    @Override
    public void addItem(PromocodeRecord promocodeDB) {
        // A null record is rejected before the database is touched.
        Intrinsics.checkParameterIsNotNull(promocodeDB, "promocodeDB");
        PromocodeDatabase database = PromocodeDatabase.INSTANCE;
        ContentResolver contentResolver = this.context.getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");
        database.insertItem(contentResolver, promocodeDB,
                this.configurator.getSessionId());
    }

    public PromocodeRepositoryImpl(Context context, UserPrefs configurator) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(configurator, "configurator");
        this.context = context;
        this.configurator = configurator;
    }
}
