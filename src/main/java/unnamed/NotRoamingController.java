/*
 * A constraint controller fed by the network state tracker. It applies only to work whose required
 * network type is NOT_ROAMING, and reports that work as constrained while the state is
 * disconnected or roaming.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Controller tracking network connectivity and whether it's not roaming.
 */
public class NotRoamingController extends ConstraintController<WorkState2> {

    public static final String TAG = Logger5.createTag("NetworkNotRoamingCtrlr");

    public NotRoamingController(Context context) {
        super(WorkManagerImpl.getInstance(context).getNetworkStateTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(WorkState2 value) {
        // Roaming is checked only from API 24. On older versions only connectivity is tested, so a
        // connected roaming network counts as unconstrained there.
        if (Build.VERSION.SDK_INT >= 24) {
            return !value.isConnected() || !value.isNotRoaming();
        } else {
            Logger5.get().debug(TAG, "Not-roaming network constraint is not supported before API 24"
                    + ", only checking for connected state.");
            return !value.isConnected();
        }
    }
}
