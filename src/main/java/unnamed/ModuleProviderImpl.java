package unnamed;

/**
 * What BindingsModule returns for ModuleProvider.
 */
public final class ModuleProviderImpl implements ModuleProvider {
}
