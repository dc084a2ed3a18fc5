/*
 * Forwards radio-group selection changes to the fragment's presenter. The new index is read back
 * from the fragment through selectedIndexOf, and the checked id passed in is ignored.
 */
package unnamed;

import android.widget.RadioGroup;

public final class BcrValueCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final PickValueFragment presenter;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.presenter.getPresenter().selectIndex(PickValueFragment.selectedIndexOf(this.presenter));
    }

    public BcrValueCheckedListener(PickValueFragment pickValueFragment) {
        this.presenter = pickValueFragment;
    }
}
