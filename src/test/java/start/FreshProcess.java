/*
 * Resets the app's process-wide static state after every Robolectric test, as a ShadowProvider
 * whose reset Robolectric calls between tests. It provides no packages and no shadows, so reset is
 * its only effect. Nothing is done unless AppComponent was loaded. Otherwise it detaches the
 * navigator, closes every open scope, and stops and closes the card database's file watch before
 * dropping the helper. It then rewinds the lazy sync and rx holders to their providers, clears the
 * engine and the injector provider, and disconnects the billing connection if the main component
 * was ever built.
 */
package start;

import java.io.IOException;
import java.nio.file.WatchService;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.DatabaseHelper;
import unnamed.DatabaseManager;
import unnamed.EngineHolder;
import unnamed.InjectorRegistry2;
import unnamed.MainComponentHolder;
import unnamed.RxServiceProvider;
import unnamed.ScopeManager;
import unnamed.SyncInteractorProvider;
import unnamed.UninitializedValue;

/**
 * Each test starts as a fresh process of the app would: a test sandbox keeps the app's static
 * singletons from one test to the next, so after every test (Robolectric resets its shadow
 * providers, listed in META-INF/services) this drops what the app made and keeps for the process
 * (its scopes, the card database's helpers, the loaded engine, the billing connection's bound
 * service with the purchases it was told of, the resumed screen's navigator), and the next test's
 * Application makes them anew.
 */
public final class FreshProcess implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        // If AppComponent was never loaded in this sandbox, the app never started and there is
        // nothing to drop. Only its name is passed, and a class literal does not initialize the
        // class.
        if (!classTracker.isClassLoaded(AppComponent.class.getName())) {
            return;
        }
        AppComponent.Companion.getCicerone().removeNavigator();
        // Every open scope is closed by its key, so the next test's Application opens its scopes
        // anew rather than reusing this test's instances.
        for (Object name : ScopeManager.scopes.keySet()) {
            ScopeManager.closeScope(name);
        }
        DatabaseManager.instance = null;
        // The card database's file watch ends with the process: Robolectric's observer would give
        // back its inotify instance only when collected, and the user's instances are few (128).
        if (DatabaseHelper.instance != null) {
            // The watch is stopped first, then its WatchService is closed; the service is reached
            // through the shadow's private watchService field, and a failed close is ignored.
            DatabaseHelper.instance.fileObserver.stopWatching();
            try {
                ((WatchService) ReflectionHelpers.getField(Shadow.extract(DatabaseHelper.instance.fileObserver), "watchService")).close();
            } catch (IOException ignored) {
            }
        }
        DatabaseHelper.instance = null;
        // The sync's entry points (Analytics) hold the root scope's sync: made anew with the scope.
        Analytics.syncInteractorLazy.initializer = SyncInteractorProvider.INSTANCE;
        // Putting the uninitialized marker back into d makes the next access run the initializer
        // again, so the new root scope supplies the value.
        Analytics.syncInteractorLazy.d = UninitializedValue.INSTANCE;
        Analytics.rxLazy.initializer = RxServiceProvider.INSTANCE;
        Analytics.rxLazy.d = UninitializedValue.INSTANCE;
        EngineHolder.engine = null;
        // A null provider leaves the registry empty until the next start sets one.
        InjectorRegistry2.setProvider(null);
        // The store's billing service goes away with the test, as the system's unbind would.
        if (MainComponentHolder.lazyComponent$delegate.isInitialized()) {
            // Checking isInitialized first avoids building the component only to disconnect it;
            // null stands for the component name the system would pass.
            MainComponentHolder.instance.getComponent().connection.onServiceDisconnected(null);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        // An empty array and an empty list: this provider adds no shadows.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
