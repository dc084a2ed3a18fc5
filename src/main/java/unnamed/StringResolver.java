/*
 * Adapts a lookup that takes two ints to Function2, so it can be passed where a function value is
 * expected. invoke unboxes both arguments and forwards them to getString.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public final class StringResolver extends Lambda implements Function2 {

    // Prefers the styled attribute value and falls back to the string resource
    public final String getString(int id, int stringResId) {
        TypedArray attrs = this.attributes;
        String value;
        // The attribute array is optional; when it is null, or the attribute at id holds no
        // string, the string resource is used instead.
        if (attrs != null) {
            value = attrs.getString(id);
            if (value != null) {
                return value;
            }
        }

        value = this.context.getString(stringResId);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(stringRes)");
        return value;
    }

    public StringResolver(TypedArray attributes, Context context) {
        super(2);
        this.attributes = attributes;
        this.context = context;
    }

    @Override
    public Object invoke(Object id, Object stringResId) {
        // Both arguments must be Numbers, otherwise the cast throws ClassCastException.
        return getString(((Number) id).intValue(), ((Number) stringResId).intValue());
    }

    public final TypedArray attributes;
    public final Context context;
}
