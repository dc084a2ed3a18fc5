/*
 * Sets the poor-quality activity's analyticsInteractor field from the given scope; nothing else on
 * the target is touched.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

public final class PoorQualityActivityInjector2 implements Serializer<PoorQualityActivity> {

    @Override
    public void onResult(PoorQualityActivity target, ServiceScope scope) {
        target.analyticsInteractor = scope.getInstance(AnalyticsInteractor.class);

    }
}
