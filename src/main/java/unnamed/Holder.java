/*
 * Empty class whose INSTANCE field holds a ready-made shared instance.
 */
package unnamed;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
    public Holder() {
    }
}
