package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * MVP view callbacks; showError takes an int, not message text.
 */
public interface PickValueView extends MvpView {
    void showUrl(String imageUrl);

    void showItems(List<BcrValue> values);
    void showPosition(int position);
    void showError(int message);
}
