/*
 * Runnable that, when run, asks the hint view to hide after the stored delay; the view and the
 * delay are fixed at construction.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.internal.ui.HintTextView;

public final class HintTextUpdater implements Runnable {
    public final HintTextView view;

    public final long delay;

    @Override
    public final void run() {
        HintTextView.hideDelayed(view, this.delay);
    }

    public HintTextUpdater(HintTextView hintView, long delayValue) {
        delay = delayValue;
        view = hintView;
    }
}
