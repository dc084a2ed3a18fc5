/*
 * Abstract set of shared-element transition steps: hiding views, capturing a view's state into a
 * Parcelable and rebuilding a view from it, swapping shared elements, and start, ready and end
 * callbacks over lists of names and views. Subclasses supply each step, and this class enforces no
 * order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class TransitionImpl {
    public abstract void hideViews(List<View> views);

    public abstract View createViewFromState(Context context, Parcelable state);

    public abstract void onSharedElementsStart(List<String> names, List<View> views, List<View> otherViews);

    public abstract void onSharedElementsReady(List<String> names, List<View> views, TransitionCallback callback);

    public abstract void swapSharedElements(List<String> names, Map<String, View> sharedElements);

    public abstract Parcelable captureTransitionState(View view, Matrix matrix, RectF bounds);

    public abstract void onSharedElementsEnd(List<String> names, List<View> views, List<View> otherViews);

    public interface TransitionCallback {
    }
}
