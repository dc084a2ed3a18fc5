/*
 * Resolves types for the scope tree from one map of bindings per scope, keyed by class name plus
 * an optional name. installModules fills that map, getInstance searches it outward through
 * parentScopes, and createInstance falls back to a factory. A binding found in a scope is always
 * resolved against the scope that owns it, not the one that asked, so a singleton there is shared
 * by every descendant.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A scope of the tree: getInstance looks for a binding installed here or in a parent scope, the
 * nearest first; a class that none binds is built by its factory in the factory's target scope,
 * and kept there when the factory says the class is scoped.
 */
public class ScopeImpl extends ScopeNode {
    /**
     * Concurrent because lookups may race with createInstance's putIfAbsent on other threads;
     * installing a key again replaces the earlier binding.
     */
    public final ConcurrentHashMap<String, ObserverBinding<?>> bindings = new ConcurrentHashMap<>();

    public ScopeImpl(Object name) {
        super(name);
    }

    public static String keyOf(Class<?> type, String name) {
        // For a class whose getName is p.Foo, name "x" gives "p.Foo@x" and no name gives "p.Foo",
        // so named and unnamed bindings never share a key.
        return name == null ? type.getName() : type.getName() + "@" + name;
    }

    @Override
    public <T> T getInstance(Class<T> type) {
        return getInstance(type, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getInstance(Class<T> type, String name) {
        if (type == null) {
            throw new IllegalArgumentException("null class");
        }
        // An unnamed request for a type this scope already is, such as Scope or ServiceScope,
        // returns the scope itself without any lookup.
        if (name == null && type.isInstance(this)) {
            return (T) this;
        }
        String key = keyOf(type, name);
        ObserverBinding<?> binding = bindings.get(key);
        ScopeImpl owner = this;
        // parentScopes lists the parent first and the root last, so the nearest scope's binding
        // wins.
        for (int i = 0; binding == null && i < parentScopes.size(); i++) {
            owner = (ScopeImpl) parentScopes.get(i);
            binding = owner.bindings.get(key);
        }
        if (binding != null) {
            return (T) binding.get(owner);
        }
        if (name != null) {
            // A named request has no factory fallback, so only an installed binding can answer it.
            throw new IllegalStateException("No binding for " + key + " in scope " + this);
        }
        return createInstance(type);
    }

    /**
     * Builds an instance with the class's factory, in the scope the factory picks; a class whose
     * generated factory the sources lack is built from its constructor.
     */
    @SuppressWarnings("unchecked")
    public <T> T createInstance(Class<T> type) {
        final ServiceBinding<T> factory = factoryOf(type);
        final ScopeImpl target = (ScopeImpl) factory.wrap(this);
        if (!factory.isAvailable()) {
            // No binding is made or kept here, so every request builds a new instance.
            return factory.create(target);
        }
        String key = keyOf(type, null);
        ObserverBinding<T> kept = (ObserverBinding<T>) target.bindings.get(key);
        if (kept == null) {
            kept = new ObserverBinding<>(type).toProvider(new Supplier<T>() {
                @Override
                public T get() {
                    return factory.create(target);
                }
            }).singleton();
            // When two threads race, the one that loses drops its new binding and uses the
            // winner's, so the target scope keeps a single binding per type.
            ObserverBinding<T> previous = (ObserverBinding<T>) target.bindings.putIfAbsent(key, kept);
            if (previous != null) {
                kept = previous;
            }
        }
        return kept.get(target);
    }

    /**
     * Builds a new instance with the class's factory, in the scope the factory picks, for a module
     * binding that names the class itself: the binding keeps the instance when it is a singleton.
     */
    public <T> T buildInstance(Class<T> type) {
        ServiceBinding<T> factory = factoryOf(type);
        // Unlike createInstance, nothing is looked up or stored here.
        return factory.create(factory.wrap(this));
    }

    private static <T> ServiceBinding<T> factoryOf(Class<T> type) {
        // With no registry, or a registry that returns null for this type, the instance is built
        // through the class's constructor.
        ServiceBinding<T> factory = InjectorRegistry.factory == null ? null : InjectorRegistry.factory.createService(type);
        return factory != null ? factory : new ConstructorFactory<>(type);
    }

    @Override
    public void installModules(ObserverRegistry... modules) {
        for (ObserverRegistry module : modules) {
            for (ObserverBinding<?> binding : module.getObservers()) {
                // The key comes from the binding's own key class and name, so a later module
                // overrides an earlier module's binding for the same key.
                bindings.put(keyOf(binding.key, binding.name), binding);
            }
        }
    }

    @Override
    public void b() {
        // Clears every binding, including those createInstance stored, so later lookups in this
        // scope build anew.
        bindings.clear();
    }
}
