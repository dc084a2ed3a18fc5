/*
 * Checks how scopes resolve bindings through the static ScopeManager. Each test puts a new
 * FactoryTable into InjectorRegistry, opens ROOT_SCOPE, installs modules into it, and then
 * resolves either from the root or from a PREMIUM_SCOPE opened under it. The child has no modules
 * of its own, so every lookup from it relies on what ROOT_SCOPE holds. ScopeManager.scopes is
 * static and outlives a test unless its scope is closed, as the first test does at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.inject.Singleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The scope rules that the screens rest on: a scope opened under ROOT_SCOPE sees the modules
 * installed in ROOT_SCOPE, a singleton binding gives one instance, a class is built by its
 * generated factory (else from its constructor) and a factory's class is not kept unless it is a
 * singleton, and closing a scope drops it with its children and their modules.
 */
@RunWith(RobolectricTestRunner.class)
public class ScopeRulesTest {
    @Test
    public void childScopeResolvesTheRootModulesAndClosingDropsThem() {
        // The factory table is set before any scope opens, because the scopes opened next build
        // unbound classes through whatever factory the registry holds.
        InjectorRegistry.setFactory(new FactoryTable());
        Scope root = ScopeManager.openScope("ROOT_SCOPE");
        ObserverRegistry module = new ObserverRegistry();
        // Binds the Switchable interface to DisabledFeatureFlags as a singleton, so a lookup of
        // Switchable from the root or from any scope under it gives one shared object.
        module.createObserver(Switchable.class).to(DisabledFeatureFlags.class).singleton();
        root.installModules(module, new BindingModule());

        // Passing two names opens the first as the parent of the second. PREMIUM_SCOPE gets no
        // modules, so both lookups below fall through to the root's bindings.
        Scope premium = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE");
        Switchable flags = premium.getInstance(Switchable.class);
        assertTrue(flags instanceof DisabledFeatureFlags);
        assertSame(flags, root.getInstance(Switchable.class));
        // SchedulerProvider comes from BindingModule, the second module installed in the same
        // call. The assertSame below shows that its binding also yields one instance.
        SchedulerProvider schedulers = premium.getInstance(SchedulerProvider.class);
        assertTrue(schedulers instanceof RxSchedulers);
        assertSame(schedulers, root.getInstance(SchedulerProvider.class));
        // Unbound, the class comes from its factory, which keeps no instance.
        assertNotSame(root.getInstance(DisabledFeatureFlags.class), root.getInstance(DisabledFeatureFlags.class));

        // Closing the root drops PREMIUM_SCOPE with it, which leaves the static map of scopes
        // empty.
        ScopeManager.closeScope("ROOT_SCOPE");
        assertTrue(ScopeManager.scopes.isEmpty());
        try {
            // Opening the same names again gives new scopes that hold no module. Switchable, an
            // interface with no binding, then has nothing to build it, so getInstance throws
            // InjectorException.
            ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE").getInstance(Switchable.class);
            fail("the module went with the closed scope");
        } catch (InjectorException expected) {
        }
    }

    @Singleton
    public static final class KeptInScope {
    }

    @Singleton
    public static final class BoundToItself {
    }

    @Test
    public void singletonClassAndModuleBindingOfItsOwnClassGiveOneInstance() {
        InjectorRegistry.setFactory(new FactoryTable());
        Scope root = ScopeManager.openScope("ROOT_SCOPE");
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(BoundToItself.class).singleton();
        root.installModules(module);

        Scope premium = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE");
        assertSame(root.getInstance(KeptInScope.class), root.getInstance(KeptInScope.class));
        // The child asks first, yet the root gets back the same object, so the instance is shared
        // across the two scopes.
        assertSame(premium.getInstance(BoundToItself.class), root.getInstance(BoundToItself.class));
    }

    @Test
    public void rootModuleKeepsSalesforceOutOfTheSendAndSaveChoicesWhileItsFlagIsOff() {
        InjectorRegistry.setFactory(new FactoryTable());
        Scope root = ScopeManager.openScope("ROOT_SCOPE");
        // Only ComponentRegistry3 is installed, so both filters below are resolved from it alone.
        root.installModules(new ComponentRegistry3());

        SendMethodFilter sendMethods = root.getInstance(SendMethodFilter.class);
        // The filter keeps the order of the entries it lets through: SMS, SALESFORCE, EMAIL
        // becomes SMS, EMAIL.
        assertEquals(Arrays.asList(SendMethod.SMS, SendMethod.EMAIL),
                sendMethods.filter(Arrays.asList(SendMethod.SMS, SendMethod.SALESFORCE, SendMethod.EMAIL)));
        SaveModeFilter saveModes = root.getInstance(SaveModeFilter.class);
        // In the same way, CARDHOLDER_AND_SALES_FORCE is dropped from the three save modes, and
        // CARDHOLDER and ALWAYS_ASK keep their order.
        assertEquals(Arrays.asList(SaveMode.CARDHOLDER, SaveMode.ALWAYS_ASK),
                saveModes.filterSaveModes(Arrays.asList(SaveMode.CARDHOLDER, SaveMode.CARDHOLDER_AND_SALES_FORCE, SaveMode.ALWAYS_ASK)));
    }

    @Test
    public void accountModuleGivesTheAccountApiTheOAuthUrlByItsQualifier() {
        InjectorRegistry.setFactory(new FactoryTable());
        Scope root = ScopeManager.openScope("ROOT_SCOPE");
        NavigationLinks links = new NavigationLinks("https://login.example/", "https://signup.example/");
        // createAuthRequest builds a module from the redirect link, the links, the login data and
        // a scope name. That module is installed after BindingModule in the same call.
        root.installModules(new BindingModule(), AuthRequestFactory.createAuthRequest(
                new RedirectLink("bcr://auth"), links, new LoginData("client", AuthScope.OfflineAccessScope.INSTANCE), "ROOT_SCOPE"));

        // The NavigationLinks object passed in comes back as the very same object, not as a copy.
        assertSame(links, root.getInstance(NavigationLinks.class));
        // Once the module is made and installed, the static CurrentValueHolder.value holds the
        // scope name that was passed to createAuthRequest.
        assertEquals("ROOT_SCOPE", CurrentValueHolder.value);
        AccountApiProvider accountApi = root.getInstance(AccountApiProvider.class);
        // The server url is read from the app's string resource, so the test follows whatever
        // value the build provides.
        String server = RuntimeEnvironment.getApplication().getString(R.string.account_server_url);
        // The account API gets the server url with "OAuth2/" appended, so it sits one path segment
        // below the plain web API url.
        assertEquals(HttpUrl.get(server + "OAuth2/"), accountApi.url);
        // The plain server url is bound under the WebApiUrlQualifier class name, and passing that
        // name as the qualifier picks it out among HttpUrl bindings.
        assertEquals(HttpUrl.get(server),
                root.getInstance(HttpUrl.class, WebApiUrlQualifier.class.getName()));
    }
}
