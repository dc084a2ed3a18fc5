/*
 * Supplies a ScreenNavigator2 for the stored recognition languages activity, with 0 as the second
 * argument. Every invoke call creates a new navigator.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.settings.RecognitionLanguagesActivity;

public final class RecognitionLanguagesProvider extends Lambda<ScreenNavigator2> implements Function0<ScreenNavigator2> {

    public final RecognitionLanguagesActivity activity;

    @Override
    public final ScreenNavigator2 invoke() {
        return new ScreenNavigator2(this.activity, 0);
    }

    public RecognitionLanguagesProvider(RecognitionLanguagesActivity activity) {
        super(0);
        this.activity = activity;
    }
}
