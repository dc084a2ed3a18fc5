/*
 * Static aliases of two generated styleable attribute arrays.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The crop widgets' styleable attributes (res/values/attrs_crop.xml); the widgets read them by
 * index.
 */
public final class ViewStyleables {
    /**
     * Index order follows the generated array, so editing the attrs file shifts the indexes the
     * widgets read.
     */
    public static final int[] CropEdgesView = R.styleable.CropEdgesView;
    public static final int[] CropImageView = R.styleable.CropImageView;

    private ViewStyleables() {
    }
}
