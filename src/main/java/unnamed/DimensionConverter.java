/*
 * Converts dp values to pixels using the display metrics of the context's resources. Unit 1 is
 * TypedValue.COMPLEX_UNIT_DIP, so 10 dp on a screen with density 2 gives 20 px.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionConverter implements PixelConverter {
    public final Context context;

    public DimensionConverter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public float toPixels(float f) {
        Resources resources = this.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return TypedValue.applyDimension(1, f, resources.getDisplayMetrics());
    }
}
