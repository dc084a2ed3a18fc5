/*
 * Lambda that builds a new ScreenNavigator2 for the captured PoorQualityActivity, with 0 as the
 * second argument, each time it is invoked.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

public final class PoorQualityProvider extends Lambda<ScreenNavigator2> implements Function0<ScreenNavigator2> {

    public final PoorQualityActivity activity;


    @Override
    public final ScreenNavigator2 invoke() {
        return new ScreenNavigator2(this.activity, 0);
    }


    public PoorQualityProvider(PoorQualityActivity activity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = activity;
    }
}
