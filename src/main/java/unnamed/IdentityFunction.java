/*
 * A shared one-argument function object whose do__3 returns its argument unchanged.
 */
package unnamed;

public final class IdentityFunction extends BaseLambda implements OAa {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object do__3(Object obj) {
        return obj;
    }
}
