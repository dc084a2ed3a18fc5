/*
 * Builds an AppContextHolder around the Context that the given WNa scope returns for
 * Context.class. if__3 hands the scope back unchanged, and both boolean queries answer false.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider3 implements RNa<AppContextHolder> {
    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }

    @Override
    public AppContextHolder do__2(WNa scope) {
        if__3(scope);
        Context context = scope.do__2(Context.class);
        return new AppContextHolder(context);
    }

    @Override
    public boolean if__2() {
        return false;
    }
}
