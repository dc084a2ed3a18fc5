/*
 * Maps any bitmap to an empty Maybe, so no screen-state change is emitted; the untyped apply casts
 * its argument to Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class EmptyBitmapMapper<T, R> implements ThrowingFunction {
    public static final EmptyBitmapMapper INSTANCE = new EmptyBitmapMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((Bitmap) o);
    }

    public final Maybe<Function1<ScreenState, ScreenState>> apply(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "it");
        return Maybe.empty();
    }
}
