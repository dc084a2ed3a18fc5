/*
 * An Action run when the mapping save completes, sending the MappingPresenter back through goBack.
 */
package unnamed;

/**
 * Once the mapping's fields are saved, the screen goes back.
 */
public final class MappingSavedAction implements Action {
    public final MappingPresenter presenter;

    public MappingSavedAction(MappingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.goBack();
    }
}
