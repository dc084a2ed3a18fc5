/*
 * Lets code throw any throwable without declaring it, by making the compiler treat the throw type
 * as RuntimeException.
 */
package unnamed;

/**
 * Throws a throwable as it is, checked or not.
 */
public final class ThrowableRethrower {

    public static void rethrow(Throwable throwable) {
        // T is fixed to RuntimeException here, so callers need no throws clause. A null throwable
        // ends in a NullPointerException.
        ThrowableRethrower.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        // Generic casts are erased, so this cast never fails and the original throwable leaves
        // unchanged.
        throw (T) throwable;
    }
}
