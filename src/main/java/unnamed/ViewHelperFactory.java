/*
 * Factory that returns a new Helper16 as the view helper and a new Helper19 as the accessibility
 * helper on each call.
 */
package unnamed;

import android.view.View;

public class ViewHelperFactory extends BaseViewHelperFactory {
    public ViewHelperFactory() {
    }

    @Override
    public ViewHelper createHelper(View view) {
        return new Helper16(view);
    }

    @Override
    public DrawableCallback createAccessibilityHelper(View view) {
        return new Helper19(view);
    }
}
