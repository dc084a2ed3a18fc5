/*
 * Binds FieldMappingStorage by building it from the scope's Context. wrap returns the scope
 * unchanged, and the binding is neither lazy nor available.
 */
package unnamed;

import android.content.Context;

/**
 * Binding that creates a {@link FieldMappingStorage} from the scope's context.
 */
public final class SingletonProvider implements ServiceBinding<FieldMappingStorage> {

    @Override
    public FieldMappingStorage create(ServiceScope scope) {
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new FieldMappingStorage(context);
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
