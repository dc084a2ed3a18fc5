/*
 * Builds a ContextBoundService from the Context that the given WNa returns for Context.class.
 * if__3 hands the WNa back unchanged, and both boolean flags report false.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory2 implements RNa<ContextBoundService> {

    @Override
    public ContextBoundService do__2(WNa na) {
        if__3(na);
        Context context = na.do__2(Context.class);

        return new ContextBoundService(context);
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public WNa if__3(WNa na) {
        return na;
    }

    @Override
    public boolean if__2() {
        return false;
    }
}
