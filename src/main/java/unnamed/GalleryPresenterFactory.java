/*
 * Supplies a navigator on demand: each invoke builds a new ScreenNavigator2 for the stored gallery
 * activity, passing 0 as its second argument.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.gallery.BcrGalleryActivity;

public final class GalleryPresenterFactory extends FunctionBase<ScreenNavigator2>
    implements Function0<ScreenNavigator2> {

    public final BcrGalleryActivity activity;

    public GalleryPresenterFactory(BcrGalleryActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ScreenNavigator2 invoke() {
        return new ScreenNavigator2(this.activity, 0);
    }
}
