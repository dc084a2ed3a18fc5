/*
 * Provides one shared node whose base class is built with a null argument.
 */
package unnamed;

public final class RootNode extends AbstractBase {
    public static final RootNode INSTANCE = new RootNode();

    public RootNode() {
        super(null);
    }
}
