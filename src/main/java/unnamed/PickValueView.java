package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * MVP view callbacks of the value picker; showRadioGroupTitle takes a string resource id.
 */
public interface PickValueView extends MvpView {
    void showSalesforceFieldName(String fieldName);

    void showValues(List<BcrValue> values);
    void setChecked(int position);
    void showRadioGroupTitle(int titleId);
}
