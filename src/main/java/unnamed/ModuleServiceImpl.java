package unnamed;

/**
 * What BindingsModule returns for ModuleService.
 */
public final class ModuleServiceImpl implements ModuleService {
}
