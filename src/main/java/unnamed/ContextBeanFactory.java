/*
 * Injection factory that builds a new SalesforceInfoStorage on each createInstance call from the
 * Context found in the given scope.
 */
package unnamed;

import android.content.Context;

public final class ContextBeanFactory implements Factory<SalesforceInfoStorage> {
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public SalesforceInfoStorage createInstance(Scope scope) {
        // The result is ignored, and the scope is used unchanged.
        getTargetScope(scope);
        Context instance = scope.getInstance(Context.class);
        return new SalesforceInfoStorage(instance);
    }
}
