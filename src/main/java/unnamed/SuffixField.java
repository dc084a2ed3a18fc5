/*
 * Stateless, so one INSTANCE serves every caller, and count() always returns the same label id.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The name suffix; count() returns a string resource id, not a quantity. Use the shared INSTANCE.
 */
public final class SuffixField extends BaseCounter {
    public static final SuffixField INSTANCE = new SuffixField();

    @Override
    public int count() {
        return R.string.label_name_suffix;
    }
}
