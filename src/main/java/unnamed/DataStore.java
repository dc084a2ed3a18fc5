package unnamed;

/**
 * The CRM export interactor under the name the export screens ask the scope for (TypeRegistry2
 * binds it to PendingWriter); PicklistPresenter takes it as an ExportInteractor.
 */
public interface DataStore extends ExportInteractor {

    /**
     * Starts the export of one card with the stored field mapping.
     */
    void exportCard(String cardId);
}
