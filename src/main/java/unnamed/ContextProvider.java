/*
 * Builds a new ContextHolder around the Context resolved from the given WNa scope on each do__2
 * call; if__3 returns that scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements RNa<ContextHolder> {

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public WNa if__3(WNa parent) {
        return parent;
    }

    @Override
    public ContextHolder do__2(WNa scope) {
        if__3(scope);
        Context context = scope.do__2(Context.class);
        return new ContextHolder(context);
    }
}
