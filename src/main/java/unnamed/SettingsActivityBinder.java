/*
 * Builds SettingsActivity instances for a service scope, creating a fresh activity on each create
 * call and filling its dependencies through the one SettingsActivityInjector made at construction.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SettingsActivityBinder implements ServiceBinding<SettingsActivity> {
    public Serializer<SettingsActivity> injector;

    public SettingsActivityBinder() {
        super();
        this.injector = new SettingsActivityInjector();
    }

    @Override
    public boolean isLazy() {
        return false;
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
    public SettingsActivity create(ServiceScope scope) {
        this.wrap(scope);
        SettingsActivity instance = new SettingsActivity();
        // Injection runs before the instance is returned, so callers receive it with members
        // already set from the scope.
        this.injector.inject(instance, scope);

        return instance;
    }
}
