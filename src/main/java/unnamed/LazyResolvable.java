/*
 * Resolves a ReflectedCallable on demand by calling compute once and caching the result in a
 * transient field. The serialized form keeps only value, so after deserialization the first
 * resolve computes again. resolveOrThrow adds a check that compute did not return this object.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class LazyResolvable implements ReflectedCallable, Serializable {
    /**
     * Shared placeholder passed as value by the no-argument constructor.
     */
    public static final Object SENTINEL = Sentinel.getInstance();

    public final Object value;

    /**
     * Transient, so it starts out null after deserialization and resolve fills it again.
     */
    public transient ReflectedCallable cached;

    public LazyResolvable() {
        this(SENTINEL);
    }

    public LazyResolvable(Object value) {
        this.value = value;
    }

    public abstract ReflectedCallable compute();

    /**
     * Calls compute only while the cache is null; later calls return the cached object.
     */
    public ReflectedCallable resolve() {
        ReflectedCallable resolved = this.cached;
        if (resolved == null) {
            resolved = compute();
            this.cached = resolved;
        }
        return resolved;
    }

    public ReflectedCallable resolveOrThrow() {
        ReflectedCallable resolved = resolve();
        // A compute that returns this object means there is nothing to resolve, so resolveOrThrow
        // throws ReflectionUnsupportedError.
        if (resolved == this) {
            throw new ReflectionUnsupportedError();
        }
        return resolved;
    }

    public Object getValue() {
        return this.value;
    }

    private static class Sentinel implements Serializable {
        public static final Sentinel INSTANCE = new Sentinel();

        public Sentinel() {
        }

        public static Sentinel getInstance() {
            return INSTANCE;
        }

        // Keeps the marker a singleton after deserialization.
        private Object readResolve() throws ObjectStreamException {
            return INSTANCE;
        }
    }
}
