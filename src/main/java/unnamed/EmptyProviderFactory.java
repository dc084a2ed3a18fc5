/*
 * Factory that creates a new BucketPicker on every createInstance call without using the scope. It
 * returns its scope argument as the target.
 */
package unnamed;

public final class EmptyProviderFactory implements Factory<BucketPicker> {
    @Override public boolean do__3() {
        return false;
    }

    @Override public boolean if__2() {
        return false;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public BucketPicker createInstance(Scope serviceScope) {
        return new BucketPicker();
    }
}
