/*
 * getName returns the key under which a parent scope files this scope among its children.
 */
package unnamed;

/**
 * A named scope of the scope tree that ScopeManager keeps: it resolves instances from the modules
 * installed in it or in its parents, else from the class's factory.
 */
public interface Scope extends ServiceScope {
    Object getName();
}
