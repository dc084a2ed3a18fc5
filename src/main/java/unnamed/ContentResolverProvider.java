/*
 * Supplies a ContentResolver on demand: each invoke asks the holder for its current context and
 * returns that context's resolver. super(0) declares a function of no arguments.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentResolverProvider extends FunctionBase<ContentResolver> implements Function0<ContentResolver> {
    public final ContextHolder context;

    public ContentResolverProvider(ContextHolder contextHolder) {
        super(0);
        this.context = contextHolder;
    }

    @Override
    public final ContentResolver invoke() {
        return ContextHolder.getContext(context).getContentResolver();
    }
}
