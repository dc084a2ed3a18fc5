package unnamed;

/**
 * The resource manager that ComponentRegistry2 binds to itself in the root scope and DependencyInjectionFactory hands to its presenter; the code calls no member of it.
 */
public final class ResourceManager {
}
