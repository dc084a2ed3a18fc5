/*
 * Describes how one key class is resolved in a scope, and caches the result when the binding is a
 * singleton. The fluent setters only fill fields, and their many aliases all funnel into to,
 * toInstance, toProvider or singleton. get then reads the fields in a fixed order: a set instance
 * first, then a provider, then the implementation class. get is synchronized, so two threads
 * asking the same singleton binding build its value only once.
 */
package unnamed;

/**
 * One binding of a module: what a scope returns for the key class (and name). The builder calls
 * of the modules select an implementation class, an instance or a provider, and whether the
 * result is kept.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ObserverBinding<T> {
    public final Class<T> key;
    public String name;
    public Class<? extends T> implementation;
    public Object provider;
    public T instance;
    public boolean singleton;

    public ObserverBinding(Class<T> key) {
        this.key = key;
    }

    /**
     * Returns the bound value as resolved in the scope that holds the binding.
     */
    public synchronized T get(ScopeImpl scope) {
        // A non-null instance wins over every other setting, whether it came from toInstance or
        // was cached by an earlier singleton build; factory() therefore does not affect a binding
        // given an instance.
        if (instance != null) {
            return instance;
        }
        T value;
        // A provider given as a Class is first resolved through scope.getInstance; any other
        // provider object is used as given.
        Object source = provider instanceof Class ? scope.getInstance((Class) provider) : provider;
        // javax.inject.Provider is tested first, and any other non-null provider is cast to
        // Supplier, so an object of neither type fails with a ClassCastException.
        if (source instanceof javax.inject.Provider) {
            value = ((javax.inject.Provider<T>) source).get();
        } else if (source != null) {
            value = ((Supplier<T>) source).get();
        } else if (implementation == null || implementation == key) {
            value = scope.buildInstance(key);
        } else {
            value = (T) scope.createInstance(implementation);
        }
        // Only a singleton keeps the value. A null result is never cached, because the check above
        // treats null as unset, so it is rebuilt on the next get.
        if (singleton) {
            instance = value;
        }
        return value;
    }

    public ObserverBinding<T> withName(String name) {
        this.name = name;
        return this;
    }

    public ObserverBinding<T> withQualifier(Class<?> qualifier) {
        // The qualifier is stored as its fully qualified class name, so withQualifier(Q.class) and
        // withName(Q.class.getName()) set the same name.
        return withName(qualifier.getName());
    }

    // Every class-taking alias below ends here, and the last call wins because each one overwrites
    // implementation.
    public ObserverBinding<T> to(Class<? extends T> implementation) {
        this.implementation = implementation;
        return this;
    }

    public ObserverBinding<T> bindTo(Class<? extends T> implementation) {
        return to(implementation);
    }

    public ObserverBinding<T> toImplementation(Class<? extends T> implementation) {
        return to(implementation);
    }

    public ObserverBinding<T> bind(Class<? extends T> implementation) {
        return to(implementation);
    }

    public ObserverBinding<T> dependsOn(Class<? extends T> implementation) {
        return to(implementation);
    }

    public ObserverBinding<T> withListener(Class<? extends T> implementation) {
        return to(implementation);
    }

    public ObserverBinding<T> withSecurityConfigurator(Class<? extends T> implementation) {
        return to(implementation);
    }

    public ObserverBinding<T> package_(Class<? extends T> implementation) {
        return to(implementation);
    }

    // The instance is returned by get without consulting provider or implementation.
    public ObserverBinding<T> toInstance(T instance) {
        this.instance = instance;
        return this;
    }

    public ObserverBinding<T> setEngine(T instance) {
        return toInstance(instance);
    }

    public ObserverBinding<T> setParams(T instance) {
        return toInstance(instance);
    }

    public ObserverBinding<T> setStrategy(T instance) {
        return toInstance(instance);
    }

    /** A {@link Supplier} or javax.inject.Provider of T, or the class of one that the scope builds. */
    public ObserverBinding<T> toProvider(Object provider) {
        this.provider = provider;
        return this;
    }

    // Stores the class itself, so get resolves the provider through the scope on each uncached
    // call.
    public ObserverBinding<T> toProviderClass(Class<?> providerClass) {
        return toProvider(providerClass);
    }

    /** Builds a new value on each request. */
    public ObserverBinding<T> factory() {
        // Only clears the flag; an instance already set or cached stays and is still returned.
        this.singleton = false;
        return this;
    }

    /** Binds the class to itself. */
    public ObserverBinding<T> asSelf() {
        return this;
    }

    /** Keeps the first value built, in the scope where the module is installed. */
    public ObserverBinding<T> singleton() {
        // Every alias below reaches this method. None of them builds a value at once, eager()
        // included, because caching happens only on the first get.
        this.singleton = true;
        return this;
    }

    public ObserverBinding<T> singletonInScope() {
        return singleton();
    }

    public ObserverBinding<T> singletonByDefault() {
        return singleton();
    }

    public ObserverBinding<T> asSingleton() {
        return singleton();
    }

    public ObserverBinding<T> asScopedSingleton() {
        return singleton();
    }

    public ObserverBinding<T> providesSingleton() {
        return singleton();
    }

    public ObserverBinding<T> eager() {
        return singleton();
    }

    public ObserverBinding<T> bindSingle() {
        return singleton();
    }

    public ObserverBinding<T> register() {
        return singleton();
    }

    public ObserverBinding<T> registerBinding() {
        return singleton();
    }

    public ObserverBinding<T> build() {
        return singleton();
    }

    public ObserverBinding<T> bind() {
        return singleton();
    }

    public ObserverBinding<T> instance() {
        return singleton();
    }

    public ObserverBinding<T> l() {
        return singleton();
    }

    public ObserverBinding<T> b() {
        return singleton();
    }
}
