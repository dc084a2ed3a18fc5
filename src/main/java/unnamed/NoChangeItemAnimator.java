/*
 * DefaultItemAnimator with change animations turned off and a change duration of zero; the other
 * animations keep their defaults.
 */
package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

public final class NoChangeItemAnimator extends DefaultItemAnimator {
    public NoChangeItemAnimator() {
        super();
        setSupportsChangeAnimations(false);
        setChangeDuration(0L);
    }
}
