package unnamed;

/**
 * The CRM export interactor under the name the export screens ask the scope for (TypeRegistry2
 * binds it to PendingWriter); the presenters take it as an ExportInteractor.
 */
public interface DataStore extends ExportInteractor {
}
