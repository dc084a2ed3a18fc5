/*
 * Supplies a ScreenNavigator2 built from the held PromocodeActivity with a second argument of 0,
 * and returns a new instance on each create call.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

public final class PromocodeProvider extends FunctionBase<ScreenNavigator2> implements BooleanSupplier<ScreenNavigator2> {
    public final PromocodeActivity activity;

    @Override
    public final ScreenNavigator2 create() {
        return new ScreenNavigator2(activity, 0);
    }

    public PromocodeProvider(PromocodeActivity promocodeActivity) {
        super(0);
        this.activity = promocodeActivity;
    }
}
