package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J24: a card database created anew starts the sync over, through the app's CardsUploadApi binding. */
@RunWith(RobolectricTestRunner.class)
public class CardsUploadRepositoryTest {

    @Test
    public void aNewCardDatabaseResetsTheSyncTimestamps() {
        Context context = RuntimeEnvironment.getApplication();
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(Context.class).toInstance(context);
        // As AppModule binds it.
        module.createObserver(CardsUploadApi.class).to(CardsUploadRepository.class).singletonInScope();
        module.createObserver(SyncCallback.class).to(SyncPreferences.class).singletonInScope();
        module.createObserver(Stoppable.class).to(SyncPreferencesImpl.class).singleton();
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        SyncCallback preferences = new SyncPreferences(context);
        preferences.setDataTimestamp(42L);
        preferences.setImageTimestamp(7L);

        DatabaseHelper.instance = null;
        DatabaseHelper.getInstance(context).getWritableDatabase();

        assertEquals(-1L, preferences.getDataTimestamp());
        assertEquals(-1L, preferences.getImageTimestamp());
    }
}
