/*
 * MVP view contract for showing a field name, a value, or an error.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface MessageView extends MvpView {

    void showFieldName(String fieldName);

    void showValue(String value);

    void showError(String message);
}
