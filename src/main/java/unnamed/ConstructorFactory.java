/*
 * Creates instances by reflection for the scope. The constructor is picked once, in this class's
 * constructor, and reused on every call. Each create resolves the constructor's parameters from
 * the given scope by their raw class, invokes it, and passes the new object to
 * ScopeManager.inject. isAvailable reports the @Singleton mark, while wrap and isLazy leave the
 * scope unchanged and creation eager.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * Builds a class that has no generated factory in the sources, as its generated factory would:
 * through its @Inject constructor (else its only public constructor, else its no-argument one),
 * each argument taken from the scope, then its members injected. A class marked @Singleton is
 * kept in the scope.
 */
public final class ConstructorFactory<T> implements ServiceBinding<T> {
    public final Class<T> type;
    public final Constructor<?> constructor;

    public ConstructorFactory(Class<T> type) {
        // Interfaces and abstract classes are refused at once, since none of their constructors
        // could ever be invoked.
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new InjectorException(type);
        }
        this.type = type;
        this.constructor = constructorOf(type);
    }

    static Constructor<?> constructorOf(Class<?> type) {
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        for (Constructor<?> c : constructors) {
            if (c.isAnnotationPresent(javax.inject.Inject.class)) {
                return c;
            }
        }
        Constructor<?> found = null;
        int publicCount = 0;
        for (Constructor<?> c : constructors) {
            if (Modifier.isPublic(c.getModifiers()) && !c.isSynthetic()) {
                publicCount++;
                found = c;
            }
        }
        if (publicCount == 1) {
            return found;
        }
        for (Constructor<?> c : constructors) {
            if (c.getParameterTypes().length == 0) {
                return c;
            }
        }
        throw new InjectorException(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T create(ServiceScope scope) {
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < arguments.length; i++) {
            // Arguments are looked up by raw parameter class, so generic type arguments play no
            // part in which instance is supplied.
            arguments[i] = scope.getInstance(parameterTypes[i]);
        }
        try {
            // setAccessible lets a non-public constructor be called, such as one chosen only for
            // its @Inject mark.
            constructor.setAccessible(true);
            T instance = (T) constructor.newInstance(arguments);
            // The scope must be a Scope here; any other ServiceScope fails with a
            // ClassCastException that is not wrapped in InjectorException.
            ScopeManager.inject(instance, (Scope) scope);
            return instance;
        } catch (InvocationTargetException e) {
            // The constructor's own exception is reported, not its reflective wrapper.
            throw new InjectorException(type, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new InjectorException(type, e);
        }
    }

    @Override
    public boolean isAvailable() {
        return type.isAnnotationPresent(javax.inject.Singleton.class);
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
