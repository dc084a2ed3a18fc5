/*
 * Base presenter for views of type DeveloperView that holds the two settings objects, both fixed
 * at construction, for its subclasses; it adds no behaviour of its own.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

/**
 * The base of the billing screens' presenters: the debug switches and the secure preferences.
 */
public abstract class BasePresenter extends MvpPresenter<DeveloperView> {
    public final DebugSettings configurablePreferences;
    public final PreferencesStore2 securePreferences;

    public BasePresenter(DebugSettings configurablePreferences, PreferencesStore2 securePreferences) {
        this.configurablePreferences = configurablePreferences;
        this.securePreferences = securePreferences;
    }
}
