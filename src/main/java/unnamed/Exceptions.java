/*
 * Static helpers for rethrowing throwables, either as they are or wrapped.
 */
package unnamed;

/**
 * Rethrows what must not be caught, and wraps checked exceptions to be thrown unchecked.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Never returns normally; the RuntimeException return type lets callers write throw
     * propagate(t). Errors and runtime exceptions are rethrown unchanged, and checked ones are
     * wrapped.
     */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        throw new RuntimeException(t);
    }

    /**
     * Returns quietly for any other throwable, so the caller can go on handling ordinary
     * exceptions.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
