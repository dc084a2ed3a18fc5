/*
 * Meets the injector contract for BaseApplication with an empty onResult, so injecting the
 * application changes nothing.
 */
package unnamed;

/**
 * The member injector of the app's Application class (AppComponent, through its base class): the
 * Application takes what it needs from the root scope itself, so it has no injected field to set.
 */
public final class AppInjector implements Serializer<BaseApplication> {
    @Override
    public void onResult(BaseApplication target, ServiceScope scope) {
    }
}
