package unnamed;

public class SelectionHolder {
    public void setSelected( boolean selected ) {
        // Every call throws.
        throw null; // always throws a NullPointerException
    }
}
