/*
 * Arity-1 function with a shared INSTANCE, though the public constructor still allows other
 * instances.
 */
package unnamed;

/**
 * Returns its input value.
 */
public final class IdentityFunction2 extends FunctionBase implements Function1 {
    public static final IdentityFunction2 INSTANCE = new IdentityFunction2();

    public IdentityFunction2() {
        super(1);
    }

    @Override
    public final Object invoke(Object x) {
        return x;
    }
}
