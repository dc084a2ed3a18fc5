/*
 * Keeps one shared AnalyticsManager per process: initialize(context) creates it on first use, and
 * getInstance() returns it. setup() builds an asset data source and a BCR files directory data
 * source, then touches the DatabaseManager singleton and the license setup. It also subscribes to
 * premium state changes, with results delivered on the main thread. The premium-check flag starts
 * true and is cleared by setup.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.ocr4.AssetDataSource;
import com.mitavik.mobile.ocr4.DirectoryDataSource;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {
    public static final String TAG = "yl";
    public static AnalyticsManager instance;
    public final Context context;
    public boolean premiumCheckNeeded;
    /**
     * Resolved from ROOT_SCOPE when the object is built, so that scope must already be open. It
     * supplies the main-thread scheduler that setup uses for the premium subscription.
     */
    public SchedulerProvider appComponent = ScopeManager.openScope("ROOT_SCOPE")
            .getInstance(SchedulerProvider.class);

    public AnalyticsManager(Context context){
        this.context = context;
        premiumCheckNeeded = true;
    }

    /**
     * Throws NullPointerException until initialize has run at least once, so initialize must come
     * first.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            throw new NullPointerException("SingletonManager");
        } else {
            return instance;
        }
    }

    /**
     * Only the first call creates the instance. Later calls ignore the given context and return
     * the existing one.
     */
    public static AnalyticsManager initialize(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager(context);
        }
        return instance;
    }

    public void setup(){
        AssetDataSource assetDataSource = new AssetDataSource(this.context.getAssets());
        DirectoryDataSource directoryDataSource = new DirectoryDataSource(StorageUtils.getBcrFilesDirectory(this.context));
        List dataSources = new ArrayList<>();
        dataSources.add(assetDataSource);
        dataSources.add(directoryDataSource);


        DatabaseManager.getInstance(context);
        AppInitializer.INSTANCE.setUpLicense(context);

        // Subscribe to premium state changes
        ScopeManager.openScope("PREMIUM_SCOPE")
                .getInstance(StateHolder.class)
                .states()
                .observeOn(appComponent.mainThread())
                .subscribe(this::onPremiumResult, this::onPremiumError);
        // The flag is cleared as soon as the subscription is made, not when a state arrives, so
        // needsPremiumCheck returns false after setup returns.
        clearPremiumCheck();
    }

    public boolean needsPremiumCheck() {
        return premiumCheckNeeded;
    }

    public final void clearPremiumCheck() {
        this.premiumCheckNeeded = false;
    }

    /**
     * Stream errors are only logged under the tag yl. The manager's state does not change.
     */
    public final void onPremiumError(Throwable throwable) {
        Logger3.error(TAG, "isPremium", throwable);
    }

    public final void onPremiumResult(StateHolder.State state) {
        // Only the Loading state hands the statistics listeners to the current provider again;
        // other states are ignored.
        if (state instanceof StateHolder.State.Loading) {
            Tracker2.notifyListeners(true);
        }
    }
}
