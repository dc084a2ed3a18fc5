package unnamed;

/**
 * What BindingsModule returns for ModuleManager.
 */
public final class ModuleManagerImpl implements ModuleManager {
}
