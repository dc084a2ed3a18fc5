/*
 * Shared AbstractBase instance built with a null argument.
 */
package unnamed;

public final class DefaultSetup extends AbstractBase {
    public DefaultSetup() {
        super(null);
    }

    public static final DefaultSetup INSTANCE = new DefaultSetup();
}
