/*
 * Resolves string resources through an Android Context and fills format placeholders from the
 * given arguments.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class ContextStringProvider implements ResourcesRepository {
    public final Context context;

    public ContextStringProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getString(int id, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        // A copy of the varargs array is passed on, so getString(id, 3) formats the template of id
        // with 3.
        String string = context.getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
        // Throws if the platform returns null, so the method keeps its non-null return.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …        *formatArgs\n    )");
        return string;
    }
}
