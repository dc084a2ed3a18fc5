/*
 * Makes one resource id from R available under this class. The private constructor prevents
 * instances.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The capture view's dimension resources.
 */
public final class Dimens {
    public static final int uic_corners_tip_margin = R.dimen.uic_corners_tip_margin;

    private Dimens() {
    }
}
