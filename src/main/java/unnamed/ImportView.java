/*
 * MVP view contract whose single command asks the screen to show the import dialog.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface ImportView extends MvpView {
    void showImportDialog();
}
