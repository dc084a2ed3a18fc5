/*
 * The counterpart of the API 18 factory with empty bodies: the same calls can be made on older
 * platforms, and they change nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Before API 18 a view group has no overlay and its layout can't be suppressed: nothing is drawn
 * above the group, so there is nothing to take off, and layouts go on.
 */
public class ViewTransitionFactoryBase implements ViewTransitionFactory {

    @Override
    public Transition2 createTransition(ViewGroup parent) {
        // The returned callback ignores the finished view.
        return new Transition2() {
            @Override
            public void onAnimationEnd(View view) {
            }
        };
    }

    /**
     * Both arguments are ignored: layout is never suppressed here.
     */
    @Override
    public void applyTransition(ViewGroup parent, boolean isSelected) {
    }
}
