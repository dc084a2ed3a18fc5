package unnamed;

/**
 * A CRM field that is mapped to nothing.
 */
public final class NoValue extends PicklistBase {
    public static final NoValue INSTANCE = new NoValue();

    public NoValue() {
        super((DefaultConstructorMarker) null);
    }
}
