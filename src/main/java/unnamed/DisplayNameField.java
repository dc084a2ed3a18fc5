/*
 * Stateless field descriptor whose only behaviour is naming the label resource that titles the
 * combined name.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * First and last name together; count() returns a string resource id, not a quantity. Use the shared INSTANCE.
 */
public final class DisplayNameField extends BaseCounter {
    public static final DisplayNameField INSTANCE = new DisplayNameField();

    @Override
    public int count() {
        return R.string.label_name;
    }
}
