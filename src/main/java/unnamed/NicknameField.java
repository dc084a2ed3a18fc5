/*
 * A stateless BaseCounter singleton: count() always returns the same fixed resource, and nothing
 * else is overridden.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The card's nickname; count() returns a string resource id, not a quantity. Use the shared INSTANCE.
 */
public final class NicknameField extends BaseCounter {
    public static final NicknameField INSTANCE = new NicknameField();

    @Override
    public int count() {
        return R.string.label_nickname;
    }
}
