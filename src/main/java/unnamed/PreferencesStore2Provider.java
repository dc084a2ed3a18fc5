/*
 * Provider that builds a PreferencesStore2 from the Context and ItemInfo held by the given scope.
 * No injector runs afterwards, and if__3 hands back the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class PreferencesStore2Provider implements RNa<PreferencesStore2> {
    @Override
    public PreferencesStore2 do__2(WNa scope) {
        if__3(scope);
        Context context = scope.do__2(Context.class);
        ItemInfo user = scope.do__2(ItemInfo.class);

        PreferencesStore2 instance = new PreferencesStore2(context, user);

        return instance;
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }

    @Override
    public boolean if__2() {
        return false;
    }
}
