package unnamed;

/**
 * One of the utility bindings of BindingsModule (bound to ModuleServiceImpl, one instance in the
 * scope); the code calls no member of it.
 */
public interface ModuleService {
}
