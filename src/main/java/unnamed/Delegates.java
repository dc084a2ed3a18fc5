/*
 * Has no state and no members. The private constructor leaves INSTANCE as the only object.
 */
package unnamed;

/**
 * Where the files get their property delegates from; they only take its INSTANCE.
 */
public final class Delegates {
    public static final Delegates INSTANCE = new Delegates();

    private Delegates() {
    }
}
