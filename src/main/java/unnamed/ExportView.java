/*
 * Three independent setters that the presenter calls to fill the field screen's texts.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The view of ExportPresenter: the field's title, its stored value, and the text passed in when
 * the screen opens (the last export error).
 */
public interface ExportView extends MvpView {
    void setTitle(String title);

    void setValue(String value);

    void setEditedValue(String value);
}
