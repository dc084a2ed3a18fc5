/*
 * Fills a BaseActivity's storage and debugSettings fields with the FileStorage and DebugSettings
 * instances looked up from the given ServiceScope.
 */
package unnamed;

public final class PresenterMembersInjector implements Serializer<BaseActivity> {
    @Override
    public void onResult(final BaseActivity injectee, final ServiceScope scope) {
        injectee.storage = scope.getInstance(FileStorage.class);
        injectee.debugSettings = scope.getInstance(DebugSettings.class);
    }
}
