package unnamed;

/**
 * One of the utility bindings of BindingsModule (bound to ModuleManagerImpl, one instance in the
 * scope); the code calls no member of it.
 */
public interface ModuleManager {
}
