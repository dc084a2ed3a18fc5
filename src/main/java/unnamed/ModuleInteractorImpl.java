package unnamed;

/**
 * What BindingsModule returns for ModuleInteractor.
 */
public final class ModuleInteractorImpl implements ModuleInteractor {
}
