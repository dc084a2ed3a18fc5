/*
 * Presenter with one action that asks its Moxy view state to show the import dialog.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class ImportPresenter extends MvpPresenter<ImportView> {

    public final void importData(){
        getViewState().showImportDialog();
    }
}
