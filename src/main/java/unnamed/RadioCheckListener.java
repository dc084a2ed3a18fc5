package unnamed;

import android.widget.RadioGroup;

/**
 * Forwards the checked radio button to the selection of a {@link RadioHost}.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioHost host;

    public RadioCheckListener(RadioHost host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id goes straight to the host's current selection, including -1 when the
        // group is cleared.
        host.getRadioSelection().select(checkedId);
    }
}
