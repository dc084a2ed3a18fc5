package unnamed;

/**
 * What BindingsModule returns for ModuleRepository.
 */
public final class ModuleRepositoryImpl implements ModuleRepository {
}
