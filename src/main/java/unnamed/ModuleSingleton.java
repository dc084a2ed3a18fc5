package unnamed;

/**
 * The utility that BindingsModule keeps as one instance in the scope, bound to itself; the code
 * calls no member of it.
 */
public final class ModuleSingleton {
}
