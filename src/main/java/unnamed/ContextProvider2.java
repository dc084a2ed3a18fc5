/*
 * Supplies a ContextHolder built around the scope's Context, and reports itself as neither
 * available nor lazy.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements ServiceBinding<ContextHolder>
{
    @Override
    public ContextHolder create(ServiceScope scope)
    {
        // wrap returns the scope unchanged, and its result is discarded here, so lookup uses the
        // original scope.
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new ContextHolder(context);
    }

    @Override
    public boolean isAvailable()  { return false; }

    @Override
    public boolean isLazy()  { return false; }

    @Override
    public ServiceScope wrap(ServiceScope scope) { return scope; }
}
