/*
 * Epicenter callback that answers every transition with the fixed rectangle given at construction.
 * The rectangle is returned as is, so later changes to that object show through.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final AndroidTransitionImpl listener;
    public final Rect epicenter;

    public EpicenterRectCallback(AndroidTransitionImpl listener, Rect epicenter) {
        this.listener = listener;
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
