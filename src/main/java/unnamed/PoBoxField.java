/*
 * Singleton BaseCounter whose count always returns the PO-box label resource; the shared instance
 * is created when the class loads.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The PO box of the first address; count() returns a string resource id, not a quantity. Use the shared INSTANCE.
 */
public final class PoBoxField extends BaseCounter {
    public static final PoBoxField INSTANCE = new PoBoxField();

    @Override
    public int count() {
        return R.string.label_po_box;
    }
}
