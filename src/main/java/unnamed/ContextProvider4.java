/*
 * Binding that builds a CardStore from the Context held in the given ServiceScope. It reports
 * neither available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider4 implements ServiceBinding<CardStore> {
    @Override
    public CardStore create(ServiceScope scope){
        this.wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new CardStore(context);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
