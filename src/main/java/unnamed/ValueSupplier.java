/*
 * The four default methods call each other in a ring, invoke to getValue to create to get and back
 * to invoke, so an implementation must override at least one or any call recurses until
 * StackOverflowError.
 */
package unnamed;

/**
 * Function0 under the names that some files use: they name its call getValue, create or get;
 * each implementation defines one of them (or invoke) and the others lead to it.
 */
public interface ValueSupplier<R> extends Function0<R> {
    @Override
    default R invoke() {
        return getValue();
    }

    default R getValue() {
        return create();
    }

    default R create() {
        return get();
    }

    default R get() {
        return invoke();
    }
}
