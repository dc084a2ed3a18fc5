/*
 * Maps any File to hua.c(); the file is only checked for null. INSTANCE is a shared instance for
 * callers.
 */
package unnamed;

import java.io.File;

public final class FileObservableMapper<T, R> implements ThrowingFunction {
    public static final FileObservableMapper INSTANCE = new FileObservableMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((File) o);
    }

    public final hua<Function1<ScreenState, ScreenState>> apply(File file) {
        Intrinsics.byte_((Object) file, "it");
        return hua.c();
    }
}
